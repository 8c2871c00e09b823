package ixrarex.payment;

/**
 * What the payment screen reports back to while the reader waits for a card.
 */
public interface ReaderStateCallbacks {
}
