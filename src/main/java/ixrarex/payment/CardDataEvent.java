package ixrarex.payment;

/**
 * Listener of a request that reads the card's data alone, without a payment; CardDataStep takes
 * such requests.
 */
public interface CardDataEvent<T extends TransactionResult2> extends TransactionListener5<T> {
}
