package ixrarex.payment;

/**
 * An external application's refund request (ResponseParser, REFUND): its operation data is the
 * TransactionInfo7 that ExternalOperationRunnable and ScreenFactory2 read, made by Gson as
 * ExternalRefundData (TransactionInfoRequest's interface is one Gson cannot create).
 */
public class ExternalRefundRequest extends OperationRequest<ExternalRefundData> {
}
