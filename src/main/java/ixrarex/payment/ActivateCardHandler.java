package ixrarex.payment;

/**
 * Head step of a card payment followed by the workflow step (CardPaymentHandler heads the one
 * without): marks the transaction as a card payment read from the card and asks the core to start it.
 */
public class ActivateCardHandler implements PaymentListener3 {
    public final TransactionController controller;
    public final SessionStore session;

    public ActivateCardHandler(TransactionController controller, SessionStore session) {
        this.controller = controller;
        this.session = session;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean canAccept(TransactionListener5 listener) {
        return listener instanceof PresenterView;
    }

    @Override
    public void addItem(EventListener3 item) {
        Request listener = (Request) item;
        session.putOrRemove(session.transactionValues, "transactionType", CardOperationType.PAYMENT);
        session.putOrRemove(session.transactionValues, "transactionMoneyInteractionType", PaymentMethod.CARD);
        session.putOrRemove(session.transactionValues, "cardDataRetrievalType", CardDataRetrievalType.CARD_READING);
        controller.notifyStatus(listener, true);
    }
}
