package ixrarex.payment;

import java.util.concurrent.CountDownLatch;

/**
 * The first step of the start (AppBase.initialize): asks the SDK core to initialize and waits,
 * on the calling worker thread, until the core has answered.
 */
public final class InitializationTask implements Supplier<InitStatus> {

    public final InterfaceManager core;

    public InitializationTask(InterfaceManager core) {
        this.core = core;
    }

    @Override
    public InitStatus get() {
        final CountDownLatch answered = new CountDownLatch(1);
        TransactionController controller = core.controller;
        controller.initializeOnce(new Runnable() {
            @Override
            public void run() {
                answered.countDown();
            }
        });
        try {
            answered.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return InitStatus.INITIALIZATION_FAIL;
        }
        InitStatus status = controller.isReady() ? InitStatus.SUCCESS : InitStatus.INITIALIZATION_FAIL;
        core.pending.add(status);
        return status;
    }
}
