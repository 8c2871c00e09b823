package ixrarex.payment;

/**
 * What the operation lookups of a card flow share (its binding and unbinding steps, which look up
 * the operation the card step ran): a found operation is kept as the selected one and the flow
 * moves on to its next step; a failed lookup ends the flow's listener with the lookup's status.
 */
public class TransactionCallbackHelper {

    public final PrinterContract listener;
    public final SessionStore sink;
    public final InterfaceManager state;

    public TransactionCallbackHelper(PrinterContract listener, SessionStore sink, InterfaceManager state) {
        this.listener = listener;
        this.sink = sink;
        this.state = state;
    }

    /** Kept under the key the session reads the selected operation from, as TransactionStatusListener keeps it. */
    public void onFound(DeviceState operation) {
        sink.putOrRemove(sink.transactionValues, "selectedTransaction", operation);
        state.processNext();
    }

    @SuppressWarnings("unchecked")
    public void onFailed(ApiResult2 response) {
        listener.onCompleted(new Notification2<>(response.source, response.dataCode, response.errorCode));
    }
}
