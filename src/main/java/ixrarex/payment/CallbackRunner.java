/*
 * Runnable wrapper whose run calls onUpdate on the callback it was built with, once per run.
 */
package ixrarex.payment;

public final class CallbackRunner implements Runnable {
    public final ProgressCallback callback;

    @Override
    public final void run() {
        callback.onUpdate();
    }

    public CallbackRunner(ProgressCallback callback) {
        this.callback = callback;
    }
}
