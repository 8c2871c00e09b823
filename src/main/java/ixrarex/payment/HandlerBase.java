package ixrarex.payment;

/**
 * Common supertype of the handlers that a transaction step hands its data to.
 */
public interface HandlerBase {
}
