package ixrarex.payment;

/**
 * The cancel step's callback of a card reversal (showAmount): the step's result reaches the
 * reversal's listener as its completion.
 */
public class CardReversalCallback implements CancelListener {

    public final TransactionEventsForwarder listener;

    public CardReversalCallback(TransactionEventsForwarder listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(ApiResult2 result) {
        listener.onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
    }
}
