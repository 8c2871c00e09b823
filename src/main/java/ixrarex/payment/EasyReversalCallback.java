package ixrarex.payment;

/**
 * The head step's callback of the cancellation of the selected transaction: the step's result
 * reaches the cancel's listener as its completion.
 */
public class EasyReversalCallback implements UvResultCallback {

    public final TransactionCallback listener;

    public EasyReversalCallback(TransactionCallback listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(SimpleRequest3 result) {
        listener.onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
    }
}
