package ixrarex.payment;

/**
 * Adds no methods to EventListener4 and serves only as a distinct type.
 */
public interface ExtendedListener extends EventListener4 {
}
