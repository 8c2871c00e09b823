package ixrarex.payment;

/**
 * Head step of a card payment followed by the workflow step (CardPaymentHandler heads the one
 * without): marks the transaction as a card payment read from the card and asks the core to start it.
 */
public class ActivateCardHandler extends PaymentHeadStep {

    public ActivateCardHandler(TransactionController controller, SessionStore session) {
        super(controller, session, PresenterView.class, CardOperationType.PAYMENT, PaymentMethod.CARD, true);
    }

    @Override
    public void addItem(EventListener3 item) {
        session.putOrRemove(session.transactionValues, "cardDataRetrievalType", CardDataRetrievalType.CARD_READING);
        super.addItem(item);
    }
}
