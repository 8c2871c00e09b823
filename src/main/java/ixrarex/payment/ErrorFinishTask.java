package ixrarex.payment;

/**
 * Ends the card flow once an error has been handled.
 */
public final class ErrorFinishTask implements Runnable {

    public final CardTransactionFlowController2 owner;

    public ErrorFinishTask(CardTransactionFlowController2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.finishActivity();
    }
}
