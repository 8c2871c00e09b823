package ixrarex.payment;

/**
 * Runs one of two callbacks depending on the outcome of a transaction.
 *
 */
public class CompletionHandler implements TransactionListener5<Notification2> {

    /**
     * Runnable representing the callback invoked when the transaction has succeeded.
     */
    public final Runnable onSuccess;

    /**
     * Runnable representing the callback invoked when the transaction has not succeeded
     * or has been cancelled.
     */
    public final Runnable onFailure;

    public CompletionHandler(Runnable onSuccess, Runnable onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onCompleted(Notification2 result) {
        // Any status other than SUCCESSFUL runs onFailure, not only an explicit failure.
        Runnable task = result.result == AuthResult2.SUCCESSFUL ? onSuccess : onFailure;

        task.run();
    }

    @Override
    public void onCancel() {
        // Cancellation has no result, so it is handled the same way as a failure.
        onFailure.run();
    }
}
