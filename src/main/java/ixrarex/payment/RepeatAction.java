package ixrarex.payment;

/**
 * Repeats the fiscal module check that failed, by starting the card flow's connection again.
 */
public final class RepeatAction implements Runnable {

    public final CardTransactionFlowController2 owner;

    public RepeatAction(CardTransactionFlowController2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onConnectionStart();
    }
}
