package ixrarex.payment;

/**
 * Head step of an mVisa payment with no workflow step after it (StartPaymentAction heads the one
 * that has): marks the transaction as an mVisa payment and asks the core to start it.
 */
public class ReversalRequestHandler implements PaymentListener3 {
    public final TransactionController controller;
    public final SessionStore session;

    public ReversalRequestHandler(TransactionController controller, SessionStore session) {
        this.controller = controller;
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return listener instanceof TransactionCallbackAdapter;
    }

    @Override
    public void addItem(EventListener3 item) {
        Request listener = (Request) item;
        session.putOrRemove(session.transactionValues, "transactionType", CardOperationType.PAYMENT);
        session.putOrRemove(session.transactionValues, "transactionMoneyInteractionType", PaymentMethod.M_VISA);
        controller.notifyStatus(listener, false);
    }
}
