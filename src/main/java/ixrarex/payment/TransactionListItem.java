package ixrarex.payment;

/**
 * The operation data of an external application's transaction-list request (TransactionList2):
 * the request names no fields of it, so it carries none.
 */
public class TransactionListItem implements OperationPayload {
}
