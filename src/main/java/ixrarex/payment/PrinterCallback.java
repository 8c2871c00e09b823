/*
 * Printer-session contract: each print method takes a result handler and a document-specific
 * payload and reports its outcome through that handler. Three defaults answer success at once, on
 * the calling thread, so implementations need not override them to complete those requests.
 */
package ixrarex.payment;

/**
 * Интерфейс коллбэка при работе с принтером
 *
 */
public interface PrinterCallback {

    String getName();

    void sendResponse(PrintResultHandler response);

    void cancelPrint();

    void printReceipt(PrintResultHandler request, TerminalConfig5 data);

    void printFiscalDocument(PrintResultHandler request, TransactionModel data, TransactionInfo info);

    /**
     * По умолчанию сразу сообщает об успешном повторе последнего
     * сформированного, но не напечатанного фискального чека.
     */
    default void sendLastFiscalReceipt(PrintResultHandler request, LastReceiptType type) {
        // The type argument is ignored, so last-successful and last-formed requests get the same
        // reply, tagged REPEAT_LAST_FORMED_BUT_NOT_PRINTED_FISCAL with empty repeat data.
        request.onResult(new PrintResponse(AuthResult2.SUCCESSFUL,
                null, new ReceiptRepeatData(null, null),
                null, OperationKind2.REPEAT_LAST_FORMED_BUT_NOT_PRINTED_FISCAL));
    }

    void printDuplicate(PrintResultHandler request, TerminalConfig5 data);

    void printXReport(PrintResultHandler request, ValueHolder6 data);

    void execute(TransactionInfo6 runnable, ContentSource<ProcessingResult> callback);

    void printTicket(PrintResultHandler request, TransactionRecord data);

    void printLastDocument(PrintResultHandler request);

    void printFiscal(PrintResultHandler request, CorrectionData slip);

    void showMessage(String message);

    void printCheckTotals(PrintResultHandler request, CheckTotalsData data);

    /**
     * По умолчанию сразу сообщает об успешной печати шаблона.
     */
    default void printTemplate(PrintResultHandler request, ConfiguredBase data) {
        // The template data is ignored and nothing is printed; the reply carries empty template
        // data and TEMPLATE_PRINT.
        request.onResult(new PrintResponse(AuthResult2.SUCCESSFUL,
                null, new TemplatePrintData(null, null),
                null, OperationKind2.TEMPLATE_PRINT));
    }

    /**
     * По умолчанию сразу сообщает об успешном завершении печати.
     */
    default void completePrinting(PrintResultHandler request) {
        // Unlike the other two defaults, this reply sets the COMPLETE_PRINTING stage and leaves
        // the operation kind null.
        request.onResult(new PrintResponse(AuthResult2.SUCCESSFUL,
                null, new ChoiceListModel(null, null),
                PrintStage.COMPLETE_PRINTING, null));
    }

    void onErrorResetInformation(PrintResultHandler request, PrinterTransactionParser parser);

}
