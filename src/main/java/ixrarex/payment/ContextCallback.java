package ixrarex.payment;

/**
 * Receives the context a transaction session sets up.
 */
public interface ContextCallback {
}
