package ixrarex.payment;

/**
 * An external application's intermediate report request (ResponseParser, GET_INTERMEDIATE_REPORT):
 * its operation data is the ReceiptPrintSettings that ScreenFactory2 reads.
 */
public class IntermediateReportRequest extends OperationRequest<ReceiptPrintSettings> {
}
