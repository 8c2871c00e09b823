package ixrarex.payment;

/**
 * Ends a payment workflow step with the server's answer to its parameters: the listener completes
 * with the answer's kind, text and code. Repeats of the request reach the listener as its int
 * result.
 */
public class WorkflowCallback implements PaymentCoreCallback {
    public final LoadableView listener;

    public WorkflowCallback(LoadableView listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onEvent(ServerRequest event) {
        listener.onCompleted(new Notification2<>(event.status, event.message, event.code));
    }

    @Override
    public void onProgress(int progressCode) {
        listener.onResult(progressCode);
    }
}
