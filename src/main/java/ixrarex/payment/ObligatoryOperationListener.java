package ixrarex.payment;

/**
 * Told when an operation that must run before any other (such as a pending reversal) starts and
 * when it ends.
 */
public interface ObligatoryOperationListener {

    void onObligatoryOperationStarted();

    void onObligatoryOperationFinished(int errorId);
}
