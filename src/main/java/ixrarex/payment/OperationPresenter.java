package ixrarex.payment;

/**
 * An operation's presenter, as TransactionResultConsumer names the callback that takes its errors.
 */
public interface OperationPresenter {

    /** Receives the errors of an operation. */
    interface ErrorCallback extends OperationErrorListener {
        void onError(ErrorData errorData);
    }
}
