/*
 * Turns a transaction notification into one of two callbacks: onSuccess when the result, read as a
 * PaymentResultRequest, is SUCCESSFUL, and onFailure for any other result or for a cancellation.
 */
package ixrarex.payment;

public class OutcomeDispatcher implements TransactionListener5<Notification2> {
    public final Runnable onSuccess;
    public final Runnable onFailure;


    public OutcomeDispatcher(Runnable onSuccess, Runnable onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onCompleted(Notification2 result) {
        ((((PaymentResultRequest) result).result == AuthResult2.SUCCESSFUL) ? onSuccess : onFailure).run();
    }

    @Override
    public void onCancel() {
        onFailure.run();
    }
}
