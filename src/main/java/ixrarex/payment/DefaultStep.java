/*
 * A TransactionStep adding no behaviour: it passes its four collaborators unchanged to the base.
 */
package ixrarex.payment;

public class DefaultStep extends TransactionStep {
    public DefaultStep(PaymentMarker paymentMarker, SessionStore sessionStore, TransactionController transactionController, ItemListView itemListView) {
        super(paymentMarker, sessionStore, transactionController, itemListView);
    }
}
