package ixrarex.payment;

public final class PendingCommit implements DeferredAction {
    public final CardTransactionHandler cardReader;
    public final LifecycleListener listener;

    public PendingCommit(CardTransactionHandler cardReader, LifecycleListener listener) {
        this.cardReader = cardReader;
        this.listener = listener;
    }

    /**
     * Passes the stored listener to the reader's notifyListener with a null second argument.
     */
    @Override
    public final void execute() {
        this.cardReader.cardReader.notifyListener(this.listener, null);
    }
}
