package ixrarex.payment;

/**
 * The head step's callback of the saved-operation reversal (ReversalProcessor's UvResultListener):
 * only SUCCESSFUL moves on to the next queued step; any other result ends the flow and reaches the
 * listener, as PaymentResultCallback does.
 */
public class ReversalResultCallback implements UvResultListener {

    public final TransactionUiCallbacks listener;
    public final InterfaceManager completion;

    public ReversalResultCallback(TransactionUiCallbacks listener, InterfaceManager completion) {
        this.listener = listener;
        this.completion = completion;
    }

    @Override
    public void onCompleted(SimpleRequest result) {
        if (result.source == AuthResult2.SUCCESSFUL) {
            completion.processNext();
        } else {
            listener.onCompleted(new Notification2<>(result.source, result.dataCode, result.errorCode));
        }
    }

    @Override
    public void onWrongApiCalled() {
        listener.onWrongApiCalled();
    }
}
