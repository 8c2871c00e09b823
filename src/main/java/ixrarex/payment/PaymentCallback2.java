/*
 * Handler that accepts only TransactionViewListener events. When given a request, it records in
 * the session that the transaction is a payment made by dynamic QR, then notifies the processor
 * with status true.
 */
package ixrarex.payment;

public class PaymentCallback2 implements PaymentListener3 {

    public final AppContext processor;
    public final SessionStore transactionParams;

    public PaymentCallback2(AppContext processor, SessionStore transactionParams) {
        this.processor = processor;
        this.transactionParams = transactionParams;
    }

    @Override
    public boolean canAccept(TransactionListener5 event) {
        return event instanceof TransactionViewListener;
    }

    @Override
    public boolean isEmpty() {
        // Always reports empty, whatever the state.
        return true;
    }

    @Override
    public void addItem(EventListener3 request) {
        // The cast is unconditional, so a request of any other type throws ClassCastException.
        Request manager = (Request) request;
        transactionParams.putOrRemove(transactionParams.transactionValues, "transactionType", CardOperationType.PAYMENT);
        transactionParams.putOrRemove(transactionParams.transactionValues, "transactionMoneyInteractionType", PaymentMethod.DYNAMIC_QR);
        processor.notifyStatus(manager, true);
    }
}
