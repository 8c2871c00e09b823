package ixrarex.payment;

/**
 * The listener of a confirmation, as the transaction flow hands it to its handlers: SuccessStep
 * is the handler that accepts it.
 */
public interface ConfirmationMessage<T extends TransactionResult2> extends TransactionListener5<T> {
}
