package ixrarex.payment;

/**
 * The listener of a cash payment, as the transaction flow hands it to its steps: PaymentStep is
 * the step that accepts it.
 */
public interface CashPaymentMessage<T extends TransactionResult2> extends TransactionListener5<T> {
}
