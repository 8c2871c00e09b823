package ixrarex.payment;

/**
 * The card reversal's confirmation screen (CardReversalController.onTransactionCompleted): once it
 * is acknowledged, the operation is confirmed as the card flow confirms an approval that asks for
 * no signature (ConfirmationAction).
 */
public final class ConfirmStepCallback implements Listener4 {

    public final CardReversalController owner;

    public ConfirmStepCallback(CardReversalController owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event2 event) {
        new ConfirmationAction(owner, false).onEvent(event);
    }
}
