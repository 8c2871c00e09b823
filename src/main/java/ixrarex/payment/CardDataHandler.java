package ixrarex.payment;

/**
 * Head step of a dynamic QR payment with no workflow step after it (PaymentCallback2 heads the one
 * that has): marks the transaction as a dynamic QR payment and asks the core to start it.
 */
public class CardDataHandler implements PaymentListener3 {
    public final TransactionController controller;
    public final SessionStore session;

    public CardDataHandler(TransactionController controller, SessionStore session) {
        this.controller = controller;
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return listener instanceof TransactionViewListener;
    }

    @Override
    public void addItem(EventListener3 item) {
        Request listener = (Request) item;
        session.putOrRemove(session.transactionValues, "transactionType", CardOperationType.PAYMENT);
        session.putOrRemove(session.transactionValues, "transactionMoneyInteractionType", PaymentMethod.DYNAMIC_QR);
        controller.notifyStatus(listener, false);
    }
}
