/*
 * Answers every print request synchronously with a WITH_ERROR result carrying NO_PRINTER, so the
 * result handler gets its answer during the call. The print methods pass through refused with a
 * fixed operation kind each. For example, printXReport answers with PAYOUT and completePrinting
 * with GET_STATUS, whatever the request held. execute answers through its ContentSource instead,
 * while cancelPrint and showMessage only log.
 */
package ixrarex.payment;

/**
 * The printer when the receipt goes to no printer (PrinterDeviceType.NONE): every print job is
 * answered at once as failed, and nothing is printed.
 */
public class NoPrinterCallback implements PrinterCallback {

    /**
     * The message of every refusal; execute's ProcessingResult carries the same text.
     */
    public static final String NO_PRINTER = "No printer is selected";

    /**
     * Builds the failed PrintResponse and hands it straight to the request's onResult on the
     * caller's thread; the two null arguments leave those response fields unset.
     */
    public void refused(PrintResultHandler request, OperationKind2 kind) {
        request.onResult(new PrintResponse(AuthResult2.WITH_ERROR, NO_PRINTER, null, null, kind));
    }

    @Override
    public String getName() {
        // Gives the enum constant's name, so PrinterDeviceType.valueOf on this name yields NONE
        // again.
        return PrinterDeviceType.NONE.name();
    }

    @Override
    public void sendResponse(PrintResultHandler request) {
        refused(request, OperationKind2.X_REPORT);
    }

    @Override
    public void cancelPrint() {
        // No job was ever started, so there is nothing to cancel and only a debug line is written.
        Log2.debug("cancelPrint: no printer is selected");
    }

    @Override
    public void printReceipt(PrintResultHandler request, TerminalConfig5 data) {
        refused(request, OperationKind2.RECONCILIATION_SHORT_REPORT);
    }

    @Override
    public void printFiscalDocument(PrintResultHandler request, TransactionModel data, TransactionInfo info) {
        refused(request, OperationKind2.REPEAT_TRANSACTION);
    }

    @Override
    public void sendLastFiscalReceipt(PrintResultHandler request, LastReceiptType type) {
        refused(request, OperationKind2.REPEAT_LAST_FISCAL);
    }

    @Override
    public void printDuplicate(PrintResultHandler request, TerminalConfig5 data) {
        refused(request, OperationKind2.RECONCILIATION_FULL_REPORT);
    }

    @Override
    public void printXReport(PrintResultHandler request, ValueHolder6 data) {
        refused(request, OperationKind2.PAYOUT);
    }

    @Override
    public void execute(TransactionInfo6 request, ContentSource<ProcessingResult> callback) {
        // Answers with a ProcessingResult instead of a PrintResponse, but with the same WITH_ERROR
        // result and message as refused.
        callback.onResponse(new ProcessingResult(AuthResult2.WITH_ERROR, NO_PRINTER, null, null));
    }

    @Override
    public void printTicket(PrintResultHandler request, TransactionRecord data) {
        refused(request, OperationKind2.FISCAL_TRANSACTION);
    }

    @Override
    public void printLastDocument(PrintResultHandler request) {
        refused(request, OperationKind2.Z_REPORT);
    }

    @Override
    public void printFiscal(PrintResultHandler request, CorrectionData slip) {
        refused(request, OperationKind2.CORRECTION_CHECK);
    }

    @Override
    public void showMessage(String message) {
        // The message is dropped and only logged, since there is no device to show it on.
        Log2.debug("showMessage: no printer is selected");
    }

    @Override
    public void printCheckTotals(PrintResultHandler request, CheckTotalsData data) {
        refused(request, OperationKind2.INTRODUCTION);
    }

    @Override
    public void printTemplate(PrintResultHandler request, ConfiguredBase data) {
        refused(request, OperationKind2.TEMPLATE_PRINT);
    }

    @Override
    public void completePrinting(PrintResultHandler request) {
        refused(request, OperationKind2.GET_STATUS);
    }

    @Override
    public void onErrorResetInformation(PrintResultHandler request, PrinterTransactionParser parser) {
        refused(request, OperationKind2.UNKNOWN);
    }
}
