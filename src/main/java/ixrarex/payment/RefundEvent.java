package ixrarex.payment;

/**
 * The listener of a refund, as the transaction flow hands it to its steps: RefundHandler and
 * RefundFilterHandler are the steps that accept it.
 */
public interface RefundEvent<T extends TransactionResult2> extends TransactionListener5<T> {
}
