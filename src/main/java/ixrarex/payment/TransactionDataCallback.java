package ixrarex.payment;

/**
 * Listener of the request for one transaction's data, found by operational day, transaction and
 * terminal number.
 */
public interface TransactionDataCallback extends TransactionListener5 {
}
