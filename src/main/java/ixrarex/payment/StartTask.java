package ixrarex.payment;

/**
 * Runnable that starts the owner's transaction with whatever pendingOperation holds when it runs.
 */
public final class StartTask implements Runnable {
    public final CardTransactionFlowController2 owner;

    public StartTask(CardTransactionFlowController2 o) {
        owner = o;
    }

    @Override
    public void run() {
        owner.startTransaction(owner.pendingOperation);
    }
}
