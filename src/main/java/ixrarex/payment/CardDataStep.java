/*
 * Payment step that claims CardDataEvent messages; addItem stores GET_CARD_DATA as the session's
 * transaction type, then reports success at once with both message strings null.
 */
package ixrarex.payment;

public class CardDataStep implements PaymentListener3 {
    public final SessionStore presenter;

    public CardDataStep(SessionStore presenter) {
        this.presenter = presenter;
    }

    @Override
    public void addItem(EventListener3 request) {
        // The request must be a ProcessorContract; any other type fails here with
        // ClassCastException.
        final ProcessorContract contract = (ProcessorContract) request;
        presenter.putOrRemove(presenter.transactionValues, "transactionType", CardOperationType.GET_CARD_DATA);
        contract.onResult(new ApiResult2<>(AuthResult2.SUCCESSFUL, (String) null, (String) null));
    }

    @Override
    public boolean canAccept(TransactionListener5 message) {
        return message instanceof CardDataEvent;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
