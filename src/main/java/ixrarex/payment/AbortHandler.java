package ixrarex.payment;

/**
 * Aborts the operation in progress.
 */
public interface AbortHandler {
    void abort();
}
