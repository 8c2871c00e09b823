package ixrarex.payment;

/**
 * One callback per fiscal command a session can receive. Each callback gets the session the
 * command belongs to.
 */
public interface FiscalCommandListener {
    void onSessionOpened(FiscalSession session);

    void onSessionClosed(FiscalSession session);

    void onDocumentRequested(FiscalSession session, ReceiptType receiptType);

    void onPaymentRequested(FiscalSession session, PaymentRequest request, PaymentDetails details);

    void onCancelRequested(FiscalSession session, CancelRequest request);

    void onReportRequested(FiscalSession session, SaleReceipt receipt);

    void onStatusRequested(FiscalSession session);

    void onCorrectionRequested(FiscalSession session, FiscalReceipt receipt);

    void onPayoutRequested(FiscalSession session, PayoutRequest request);
}
