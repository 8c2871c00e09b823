package ixrarex.payment;

/**
 * Operation data that refers to an earlier transaction.
 */
public interface TransactionAware extends OperationPayload {
    TransactionKey getParentTransaction();
}
