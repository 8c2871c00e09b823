package ixrarex.payment;

/**
 * Head step of an Alipay payment followed by the workflow step (AlipayPaymentHandler heads the one
 * without): marks the transaction as an Alipay payment and asks the core to start it.
 */
public class SetupPaymentHandler implements PaymentListener3 {
    public final TransactionController controller;
    public final SessionStore session;

    public SetupPaymentHandler(TransactionController controller, SessionStore session) {
        this.controller = controller;
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return listener instanceof TransactionEventListener2;
    }

    @Override
    public void addItem(EventListener3 item) {
        Request listener = (Request) item;
        session.putOrRemove(session.transactionValues, "transactionType", CardOperationType.PAYMENT);
        session.putOrRemove(session.transactionValues, "transactionMoneyInteractionType", PaymentMethod.ALIPAY);
        controller.notifyStatus(listener, true);
    }
}
