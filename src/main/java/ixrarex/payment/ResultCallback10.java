/*
 * Turns a payment status event into a call on a CompletionHandler, running its success or failure
 * Runnable according to the event's AuthResult2.
 */
package ixrarex.payment;

public class ResultCallback10 implements PaymentStatusCallback {
    public final CompletionHandler callbacks;

    public ResultCallback10(CompletionHandler completionHandler) {
        this.callbacks = completionHandler;
    }

    @Override
    public void onEvent(RawDataRequest request) {
        CompletionHandler completionHandler = this.callbacks;
        AuthResult2 kind = request.source;
        ResponseCode.fromString(null);
        // Runs onSuccess only for SUCCESSFUL; every other kind, including null, runs onFailure.
        Runnable runnable = kind == AuthResult2.SUCCESSFUL ? completionHandler.onSuccess : completionHandler.onFailure;
        // The chosen Runnable runs on the calling thread.
        runnable.run();
    }
}
