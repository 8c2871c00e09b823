package ixrarex.payment;

/**
 * The head step's callback of a payment flow (the PaymentResultCallback PaymentStep casts it to):
 * the core's answer to the payment's start (AppContext.notifyStatus) moves the flow on to its next
 * step when it went well; any other outcome reaches the flow's listener as its completion, with the
 * answer's outcome, message and code. The steps run on the app's interface core.
 */
public class FlowCompletionCallback extends PaymentResultCallback {

    public FlowCompletionCallback(TransactionListener5 listener) {
        super(listener, (InterfaceManager) AppBase.instance.coreClient.base);
    }

    @Override
    public void onEvent(Event result) {
        ApiResult2 status = (ApiResult2) result;
        if (status.source == AuthResult2.SUCCESSFUL) {
            completion.processNext();
        } else {
            listener.onCompleted(new Notification2<>(status.source, status.dataCode, status.errorCode));
        }
    }
}
