package ixrarex.payment;

/**
 * Base of the parameter sets that a step request carries to the host.
 */
public abstract class BasePayload {
}
