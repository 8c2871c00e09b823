/*
 * Handles the Alipay payment event. addItem records the transaction type and the money-interaction
 * method in the shared SessionStore values, then asks the TransactionController to notify status
 * for the request. canAccept admits only TransactionEventListener2 events.
 */
package ixrarex.payment;

public class AlipayPaymentHandler implements PaymentListener3 {
    public final TransactionController session;
    public final SessionStore service;

    public AlipayPaymentHandler(TransactionController session, SessionStore service) {
        this.session = session;
        this.service = service;
    }

    @Override
    public void addItem(EventListener3 nt) {
        // The cast throws ClassCastException when the listener is not a Request.
        Request listener = (Request) nt;
        this.service.putOrRemove(this.service.transactionValues, "transactionType", CardOperationType.PAYMENT);
        this.service.putOrRemove(this.service.transactionValues, "transactionMoneyInteractionType", PaymentMethod.ALIPAY);
        this.session.notifyStatus(listener, false);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 m) {
        return m instanceof TransactionEventListener2;
    }
}
