package ixrarex.payment;

/**
 * Receives the result of a transaction list request.
 */
public interface StatusCallback3 {

    void onResult(TransactionListResult result);
}
