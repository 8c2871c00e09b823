package ixrarex.payment;

/**
 * Hears the outcome of a verification the reader was asked for.
 */
public interface VerificationCallback {
}
