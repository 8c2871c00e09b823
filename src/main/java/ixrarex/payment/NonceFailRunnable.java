/*
 * Task run when nonce generation fails: it marks the owner's SDK init state as SKIP_INITIALIZATION
 * and then reports GENERATE_NONCE_FAIL to the callback.
 */
package ixrarex.payment;

public final class NonceFailRunnable implements Runnable {
    public final InterfaceManager owner;
    public final InitCallback callback;

    public NonceFailRunnable(InterfaceManager interfaceManager, InitCallback initCallback) {
        this.owner = interfaceManager;
        this.callback = initCallback;
    }

    @Override
    public final void run() {
        InterfaceManager interfaceManager = this.owner;
        InitCallback initCallback = this.callback;
        // The state is set before the callback runs, so code reacting to the failure already sees
        // initialization as skipped.
        interfaceManager.initHolder.status = SdkInitHolder.InitState.SKIP_INITIALIZATION;
        initCallback.onInitStatus(InitStatus.GENERATE_NONCE_FAIL);
    }
}
