package ixrarex.payment;

/**
 * The cancel step's callback of a card reversal (showAmount): a good step hands the core the
 * operation the reversal cancels (the card flow's transactionDetails, the one its caller looked up)
 * as the picked transaction (showTransactionDetails), which runs the reversal's next step; any other
 * result reaches the reversal's listener as its completion.
 */
public class CardReversalCallback implements CancelListener {

    public final TransactionEventsForwarder listener;

    public CardReversalCallback(TransactionEventsForwarder listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(ApiResult2 result) {
        if (result.source == AuthResult2.SUCCESSFUL) {
            listener.controller.router.getPaymentView().showTransactionDetails(listener.controller.transactionDetails);
            return;
        }
        listener.onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
    }
}
