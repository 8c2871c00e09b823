package ixrarex.payment;

/**
 * The object that a SuccessAction is made for; the action keeps nothing of it and reports only
 * to its emitter.
 */
public interface AbstractActionOwner {
}
