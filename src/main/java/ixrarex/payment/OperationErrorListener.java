package ixrarex.payment;

/**
 * Marks what receives the errors of an operation; the concrete listener is an
 * OperationPresenter.ErrorCallback.
 */
public interface OperationErrorListener {
}
