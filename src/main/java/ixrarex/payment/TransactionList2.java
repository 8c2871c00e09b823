/*
 * An OperationRequest over TransactionListItem that adds no members of its own.
 */
package ixrarex.payment;

public class TransactionList2 extends OperationRequest<TransactionListItem> {
}
