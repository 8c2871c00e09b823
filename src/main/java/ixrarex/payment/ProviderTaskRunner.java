/*
 * Runnable that reads the callback's mainActivity when it runs and calls runPendingOperation on
 * it.
 */
package ixrarex.payment;

public final class ProviderTaskRunner implements Runnable {
    public final OperationCallback2 provider;

    public ProviderTaskRunner(OperationCallback2 mainActivity2) {
        this.provider = mainActivity2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.provider.mainActivity.get().runPendingOperation();
    }
}
