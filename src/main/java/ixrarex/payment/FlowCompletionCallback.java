package ixrarex.payment;

/**
 * The head step's callback of a payment flow (the PaymentResultCallback PaymentStep casts it to):
 * the core's answer to the payment's start (AppContext.notifyStatus) moves the flow on to its next
 * step when it went well; any other outcome reaches the flow's listener as its completion, with the
 * answer's outcome, message and code. The steps run on the app's interface core.
 *
 * A flow's workflow step (PaymentWorkflowHandler), queued with no callback of its own right after
 * the head step, hears this callback (the interface's current one) as the LoadableView it reports
 * to, as showTerminalList's TerminalListHandler: its good answer moves the flow on, anything else,
 * its repeats and a retry reach the flow's listener.
 */
public class FlowCompletionCallback extends PaymentResultCallback implements LoadableView<Notification2> {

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

    @SuppressWarnings("unchecked")
    @Override
    public void onCompleted(Notification2 result) {
        if (result != null && result.result == AuthResult2.SUCCESSFUL) {
            completion.processNext();
        } else {
            listener.onCompleted(result);
        }
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }

    @Override
    public void onResult(int repeat) {
        if (listener instanceof IntResultListener) {
            ((IntResultListener) listener).onResult(repeat);
        }
    }

    @Override
    public void showRetry() {
        if (listener instanceof LoadableView) {
            ((LoadableView) listener).showRetry();
        }
    }
}
