/*
 * A TransactionStep that adds no behavior; it passes its four dependencies unchanged to the
 * superclass constructor.
 */
package ixrarex.payment;

public class ContactlessStep extends TransactionStep {
    public ContactlessStep(PaymentMarker paymentMarker, SessionStore sessionStore, TransactionController transactionController, ItemListView itemListView) {
        super(paymentMarker, sessionStore, transactionController, itemListView);
    }
}
