package ixrarex.payment;

/**
 * Told of the card the reader has read for the running payment.
 */
public interface CardListener {
}
