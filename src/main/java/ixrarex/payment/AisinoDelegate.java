package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.AisinoPrinterController;

/**
 * Runs PrinterFacade's calls on the Aisino built-in printer. Each job gets a PrintJobReceiver, so
 * its result reaches the handler of that call. Jobs the printer library has no command for are
 * answered with an error.
 */
public class AisinoDelegate implements PrinterCallback {
    public final AisinoPrinterController controller;

    public AisinoDelegate(AisinoPrinterController controller) {
        this.controller = controller;
    }

    public String getSdkVersion() {
        return controller.getSdkVersion();
    }

    public void init() {
        controller.init();
    }

    @Override
    public String getName() {
        return getSdkVersion();
    }

    @Override
    public void showMessage(String message) {
        // the built-in printer has no display for messages
    }

    /**
     * Re-initialises the printer, which drops the job in progress.
     */
    @Override
    public void cancelPrint() {
        init();
    }

    @Override
    public void execute(TransactionInfo6 transactionInfo, ContentSource<ProcessingResult> emitter) {
        RequestManager.instance.send(new FiscalJsonRequest(transactionInfo), EmptyResponse.class, new ProcessingResponseHandler(emitter));
    }

    @Override
    public void printReceipt(PrintResultHandler request, TerminalConfig5 data) {
        controller.setCallbackReceiver(new PrintJobReceiver(request, OperationKind2.RECONCILIATION_SHORT_REPORT));
        controller.printReconciliation(new ReconciliationMapper().convert(data));
    }

    @Override
    public void printDuplicate(PrintResultHandler request, TerminalConfig5 data) {
        controller.setCallbackReceiver(new PrintJobReceiver(request, OperationKind2.RECONCILIATION_FULL_REPORT));
        controller.printReconciliation(new ReconciliationMapper().convert(data));
    }

    @Override
    public void printTemplate(PrintResultHandler request, ConfiguredBase data) {
        controller.setCallbackReceiver(new PrintJobReceiver(request, OperationKind2.TEMPLATE_PRINT));
        controller.print(new PrintingTemplateConverter().convert(data.config));
    }

    /**
     * Repeats the last receipt: with no document number the printer takes its last one.
     */
    @Override
    public void sendLastFiscalReceipt(PrintResultHandler request, LastReceiptType type) {
        OperationKind2 kind = type == LastReceiptType.LAST_FORMED_FISCAL_RECEIPT
                ? OperationKind2.REPEAT_LAST_FORMED_BUT_NOT_PRINTED_FISCAL
                : OperationKind2.REPEAT_LAST_FISCAL;
        controller.setCallbackReceiver(new PrintJobReceiver(request, kind));
        controller.printRepeat(new RepeatDataConverter().convert(new ReceiptRepeatInfo(null, null)));
    }

    /**
     * A correction check: the screen's correction data as the printer library's.
     */
    @Override
    public void printFiscal(PrintResultHandler request, CorrectionData correction) {
        controller.setCallbackReceiver(new PrintJobReceiver(request, OperationKind2.CORRECTION_CHECK));
        controller.printCorrection(new PrinterCorrectionMapper().convert(correction));
    }

    @Override
    public void sendResponse(PrintResultHandler request) {
        unsupported(request, OperationKind2.X_REPORT);
    }

    @Override
    public void printLastDocument(PrintResultHandler request) {
        unsupported(request, OperationKind2.Z_REPORT);
    }

    @Override
    public void completePrinting(PrintResultHandler request) {
        unsupported(request, OperationKind2.GET_STATUS);
    }

    @Override
    public void printFiscalDocument(PrintResultHandler request, TransactionModel data, TransactionInfo info) {
        unsupported(request, OperationKind2.REPEAT_TRANSACTION);
    }

    @Override
    public void printXReport(PrintResultHandler request, ValueHolder6 data) {
        unsupported(request, OperationKind2.PAYOUT);
    }

    @Override
    public void printTicket(PrintResultHandler request, TransactionRecord data) {
        unsupported(request, OperationKind2.FISCAL_TRANSACTION);
    }

    @Override
    public void printCheckTotals(PrintResultHandler request, CheckTotalsData data) {
        unsupported(request, OperationKind2.INTRODUCTION);
    }

    @Override
    public void onErrorResetInformation(PrintResultHandler request, PrinterTransactionParser parser) {
        unsupported(request, OperationKind2.UNKNOWN);
    }

    /**
     * The printer library has no command for this kind of job.
     */
    public void unsupported(PrintResultHandler request, OperationKind2 kind) {
        new PrintJobReceiver(request, kind).onPrintError("Operation " + kind + " is not supported by the built-in printer");
    }
}
