package ixrarex.payment;

import java.util.concurrent.CountDownLatch;

/**
 * The first step of the start (AppBase.initialize): asks the SDK core to initialize and waits,
 * on the calling worker thread, until the core has answered. The step's result is that answer
 * (SUCCESS when the server accepted it); whether the terminal is signed in (isReady) is the
 * router's later choice between the activation and the operations screens.
 */
public final class InitializationTask implements Supplier<InitStatus> {

    public final InterfaceManager core;

    public InitializationTask(InterfaceManager core) {
        this.core = core;
    }

    @Override
    public InitStatus get() {
        final CountDownLatch answered = new CountDownLatch(1);
        final AuthResult2[] answer = new AuthResult2[1];
        TransactionController controller = core.controller;
        controller.ensureInitialized(new ChainableConsumer<ApiResult2>() {
            @Override
            public void accept(ApiResult2 result) {
                answer[0] = result.source;
                answered.countDown();
            }
        });
        try {
            answered.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return InitStatus.INITIALIZATION_FAIL;
        }
        InitStatus status = answer[0] == AuthResult2.SUCCESSFUL ? InitStatus.SUCCESS : InitStatus.INITIALIZATION_FAIL;
        core.pending.add(status);
        return status;
    }
}
