/*
 * Callbacks for fiscal printer commands, each tied to a PrintSession: opening and closing the
 * session, then requests for documents, payments, cancels, reports, status, corrections and
 * payouts with their request objects.
 */
package ixrarex.payment;

public interface FiscalCommandListener {
    void onSessionOpened(PrintSession session);

    void onSessionClosed(PrintSession session);

    void onDocumentRequested(PrintSession session, LastReceiptType receiptType);

    void onPaymentRequested(PrintSession session, PaymentRequest request, PaymentDetails details);

    void onCancelRequested(PrintSession session, CancelRequest request);

    void onReportRequested(PrintSession session, PaymentParams receipt);

    void onStatusRequested(PrintSession session);

    void onCorrectionRequested(PrintSession session, FiscalReceipt receipt);

    void onPayoutRequested(PrintSession session, PayoutRequest request);
}
