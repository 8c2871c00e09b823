package ixrarex.payment;

/**
 * Runs when the success dialog is closed: the main activity refreshes its state, as it does
 * after an error.
 */
public final class CompletionRunnable implements Runnable {
    public final OperationCallback2 owner;

    public CompletionRunnable(OperationCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.mainActivity.get().refreshState();
    }
}
