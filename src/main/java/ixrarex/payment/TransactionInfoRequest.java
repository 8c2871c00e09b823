/*
 * OperationRequest whose result type is TransactionInfo7, with nothing added.
 */
package ixrarex.payment;

public class TransactionInfoRequest extends OperationRequest<TransactionInfo7> {
}
