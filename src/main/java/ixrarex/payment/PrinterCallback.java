package ixrarex.payment;

/**
 * Интерфейс коллбэка при работе с принтером
 *
 */
public interface PrinterCallback {

    String getName();

    void sendResponse(PrintResultListener response);

    void cancelPrint();

    void printReceipt(PrintResultListener request, TerminalConfig5 data);

    void printFiscalDocument(PrintResultListener request, FiscalDocumentSlip data, TransactionInfo info);

    /**
     * По умолчанию сразу сообщает об успешном повторе последнего
     * сформированного, но не напечатанного фискального чека.
     */
    default void sendLastFiscalReceipt(PrintResultListener request, LastReceiptType type) {
        // type is not read: every call reports REPEAT_LAST_FORMED_BUT_NOT_PRINTED_FISCAL, even for
        // LAST_SUCCESSFUL_FISCAL_RECEIPT. The listener is called synchronously on the caller's
        // thread.
        request.onResult(new PrintResponse(AuthResult2.SUCCESSFUL,
                null, new ReceiptRepeatData(null, null),
                null, OperationKind2.REPEAT_LAST_FORMED_BUT_NOT_PRINTED_FISCAL));
    }

    void printDuplicate(PrintResultListener request, TerminalConfig5 data);

    void printXReport(PrintResultListener request, XReportData data);

    void execute(TransactionInfo6 runnable, ContentSource<ProcessingResult> callback);

    void printTicket(PrintResultListener request, TicketSlip data);

    void printLastDocument(PrintResultListener request);

    void printFiscal(PrintResultListener request, FiscalSlip slip);

    void showMessage(String message);

    void printCheckTotals(PrintResultListener request, CheckTotalsData data);

    /**
     * По умолчанию сразу сообщает об успешной печати шаблона.
     */
    default void printTemplate(PrintResultListener request, ConfiguredBase data) {
        // The data argument is not read, and the listener is called before this method returns.
        request.onResult(new PrintResponse(AuthResult2.SUCCESSFUL,
                null, new TemplatePrintData(null, null),
                null, OperationKind2.TEMPLATE_PRINT));
    }

    /**
     * По умолчанию сразу сообщает об успешном завершении печати.
     */
    default void completePrinting(PrintResultListener request) {
        // Unlike the other defaults, this sets the stage and leaves the operation kind null.
        request.onResult(new PrintResponse(AuthResult2.SUCCESSFUL,
                null, new ChoiceListModel(null, null),
                PrintStage.COMPLETE_PRINTING, null));
    }

    void onErrorResetInformation(PrintResultListener request, PrinterTransactionParser parser);

}
