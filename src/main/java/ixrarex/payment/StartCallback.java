package ixrarex.payment;

/**
 * Told when a transaction session has started.
 */
public interface StartCallback {
}
