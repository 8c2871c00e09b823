package ixrarex.payment;

/**
 * Adds no methods to Listener and serves only as a distinct type.
 */
public interface ExtendedListener extends Listener {
}
