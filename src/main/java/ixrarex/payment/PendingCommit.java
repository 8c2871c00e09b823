package ixrarex.payment;

public final class PendingCommit implements DeferredAction {
    public final CardTransactionHandler cardReader;
    public final LifecycleListener listener;

    public PendingCommit(CardTransactionHandler cardReader, LifecycleListener listener) {
        this.cardReader = cardReader;
        this.listener = listener;
    }

    /**
     * Disconnects the reader with the stored listener and no timeout.
     */
    @Override
    public final void execute() {
        this.cardReader.cardReader.disconnectWithTimeout(this.listener, null);
    }
}
