package ixrarex.payment;

/**
 * The head step's callback of a payment flow: the core's answer to the payment's start
 * (AppContext.notifyStatus) reaches the flow's listener as its completion, with the answer's
 * outcome, message and code.
 */
public class FlowCompletionCallback implements ExtendedListener {

    public final TransactionListener5 listener;

    public FlowCompletionCallback(TransactionListener5 listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Object result) {
        ApiResult2 status = (ApiResult2) result;
        listener.onCompleted(new Notification2<>(status.source, status.dataCode, status.errorCode));
    }
}
