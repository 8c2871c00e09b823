package ixrarex.payment;

/**
 * Presents an operation's progress and outcome.
 */
public interface OperationPresenter {

    /** Receives the errors of an operation. */
    interface ErrorCallback extends OperationErrorListener {
        void onError(ErrorData errorData);
    }
}
