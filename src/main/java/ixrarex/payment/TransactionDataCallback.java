package ixrarex.payment;

/**
 * Listener of the request for one transaction's data, found by operational day, transaction and
 * terminal number: it gets the transaction's order, or the failed request's outcome, and the
 * request's repeats.
 */
public interface TransactionDataCallback extends TransactionListener5, IntResultListener {

    void onTransactionData(OrderResponse order);
}
