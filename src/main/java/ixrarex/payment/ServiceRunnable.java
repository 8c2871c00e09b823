/*
 * Runnable that dismisses the progress dialog of the callback's mainActivity each time it runs.
 */
package ixrarex.payment;

public final class ServiceRunnable implements Runnable {
    public final OperationCallback2 callback;

    public ServiceRunnable(OperationCallback2 orig) {
        callback = orig;
    }

    @Override
    public final void run() {
        callback.mainActivity.get().dismissProgressDialog();
    }
}
