package ixrarex.payment;

/**
 * Closing the MIFARE read error dialog ends the card flow.
 */
public final class MifareErrorListener implements Runnable {

    public final CardTransactionFlowController2 owner;

    public MifareErrorListener(CardTransactionFlowController2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.finishActivity();
    }
}
