package ixrarex.payment;

/**
 * Told the text of a failure (FailureHandler: a status's code name, or the exception's message).
 */
public interface ErrorTextCallback {
    void onError(String message);
}
