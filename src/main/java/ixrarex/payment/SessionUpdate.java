package ixrarex.payment;

/**
 * A change of the card session reported to a transaction callback.
 */
public interface SessionUpdate {
}
