package ixrarex.payment;

/**
 * What a ResultListener4 is told when its operation succeeds.
 */
public interface SuccessEvent {
}
