package ixrarex.payment;

/**
 * Receives the result of a transaction list request.
 */
public interface StatusCallback3 extends Request<TransactionListResult> {

    @Override
    void onResult(TransactionListResult result);
}
