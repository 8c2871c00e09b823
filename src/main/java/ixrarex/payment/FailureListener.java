package ixrarex.payment;

/**
 * Receives the exception of a failed result.
 */
public interface FailureListener {
    void onFailure(Exception exception);
}
