package ixrarex.payment;

/**
 * The operation data of a request that refers to an earlier transaction (a refund or a cancel):
 * the payment instrument and the parent transaction.
 */
public interface TransactionInfo7 extends OperationPayload {

    PaymentInstrument getInstrument();

    TransactionKey getParentTransaction();
}
