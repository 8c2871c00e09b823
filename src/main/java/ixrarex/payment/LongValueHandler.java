package ixrarex.payment;

/**
 * Takes a long value, e.g. a delay or an amount, and acts on it.
 */
public interface LongValueHandler {
    void handle(long value);
}
