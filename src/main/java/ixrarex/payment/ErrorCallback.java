package ixrarex.payment;

/**
 * Receives the error that ended an operation.
 */
public interface ErrorCallback {

    void onError(ErrorData error);
}
