/*
 * Tells the callback's main activity that its task has finished. The value from mainActivity.get()
 * is used without a null check, so it must be present when the task runs.
 */
package ixrarex.payment;

public final class OwnerTask implements Runnable {
    public final OperationCallback2 callback;

    public OwnerTask(OperationCallback2 operationCallback2) {
        this.callback = operationCallback2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.mainActivity.get().onTaskFinished();
    }
}
