package ixrarex.payment;

/**
 * Why the reader could not encrypt with its session keys.
 */
public enum EncryptionError {
    NOT_SUPPORTED,
    FAILED
}
