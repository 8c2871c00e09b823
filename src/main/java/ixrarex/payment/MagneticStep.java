/*
 * A TransactionStep with no behaviour of its own; its constructor hands all four dependencies
 * unchanged to TransactionStep.
 */
package ixrarex.payment;

public class MagneticStep extends TransactionStep {
    public MagneticStep(PaymentMarker paymentMarker, SessionStore sessionStore, TransactionController transactionController, ItemListView itemListView) {
        super(paymentMarker, sessionStore, transactionController, itemListView);
    }
}
