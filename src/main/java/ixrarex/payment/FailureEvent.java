package ixrarex.payment;

/**
 * What a ResultListener4 is told when its operation fails; the listener answers whether it
 * handled it.
 */
public interface FailureEvent {
}
