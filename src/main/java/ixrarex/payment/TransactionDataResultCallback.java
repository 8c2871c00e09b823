package ixrarex.payment;

/**
 * The order lookup step's callback (requestTransactionData, EventDispatchHandler): a found order
 * reaches the listener as the transaction's data; any other outcome as its completion.
 */
public class TransactionDataResultCallback implements ContentSource<ConfirmRequest>, EventListener3<Event> {

    public final TransactionDataCallback listener;

    public TransactionDataResultCallback(TransactionDataCallback listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(ConfirmRequest result) {
        if (result.status == AuthResult2.SUCCESSFUL && result.data != null) {
            listener.onTransactionData(result.data);
        } else {
            listener.onCompleted(new Notification2<>(result.status, result.message, result.code));
        }
    }

    @Override
    public void onRepeat(int repeatCount) {
        listener.onResult(repeatCount);
    }

    /** A step's ApiResult2 heard as a queued event is the lookup's outcome without an order. */
    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(Event event) {
        ApiResult2 result = (ApiResult2) event;
        listener.onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
    }
}
