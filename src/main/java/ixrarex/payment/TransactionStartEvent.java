package ixrarex.payment;

/**
 * The listener of a cash expense, as the transaction flow hands it to its steps:
 * ExpenseTransactionHandler and ItemOperationHandler are the steps that accept it.
 */
public interface TransactionStartEvent<T extends Notification2> extends TransactionCallback<T> {
}
