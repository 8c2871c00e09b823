package ixrarex.payment;

/**
 * The listener of a cash expense refund, as the transaction flow hands it to its steps: RefundStep
 * is the step that accepts it.
 */
public interface CashRefundMessage<T extends TransactionResult2> extends TransactionListener5<T> {
}
