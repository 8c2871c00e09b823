package ixrarex.payment;

/**
 * Receives an operation's outcome; success and failure both arrive as an OperationEvent.
 */
public interface OperationListener {
    void onResult(OperationEvent event);

    void onError(OperationEvent event);

    void cancel();
}
