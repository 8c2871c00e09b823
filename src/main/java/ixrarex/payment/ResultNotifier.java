/*
 * Runnable that delivers an operation result's value to the owner's current listener.
 */
package ixrarex.payment;

public final class ResultNotifier implements Runnable {
    public final ResultOwner owner;
    public final OperationResult result;

    @Override
    public final void run() {
        // Reading and calling under owner.lock serialises delivery with other code holding that
        // lock; with no listener the result is dropped.
        synchronized (owner.lock) {
            OnResultListener listener = owner.listener;
            if (listener != null) {
                listener.onSuccess(result.getValue());
            }
        }
    }

    public ResultNotifier(ResultOwner owner, OperationResult result) {
        this.owner = owner;
        this.result = result;
    }
}
