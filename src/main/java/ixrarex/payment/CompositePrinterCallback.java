/*
 * Each print call goes, with its arguments unchanged, to the single printer that target picks, so
 * no job reaches both printers. Both fields are final, so the pick is fixed for the object's
 * lifetime. nativePrinter is used only while selectedPrinter is null.
 */
package ixrarex.payment;

/**
 * The terminal's own printer joined with the one the user picked (AppContext.setDeviceType): every
 * job goes to the picked printer, and to the terminal's own one while none is picked. The name
 * names both.
 */
public class CompositePrinterCallback<N extends PrinterCallback, S extends PrinterCallback> implements PrinterCallback {

    public final N nativePrinter;
    public final S selectedPrinter;

    public CompositePrinterCallback(N nativePrinter, S selectedPrinter) {
        this.nativePrinter = nativePrinter;
        this.selectedPrinter = selectedPrinter;
    }

    /**
     * With both printers set this returns selectedPrinter, so the native printer gets no calls at
     * all.
     */
    public PrinterCallback target() {
        return selectedPrinter != null ? selectedPrinter : nativePrinter;
    }

    @Override
    public String getName() {
        // With both printers set the native name comes first, then a comma and a space, then the
        // selected name: names A and B give "A, B". nativePrinter's name is read in both branches,
        // so it must not be null.
        return selectedPrinter == null ? nativePrinter.getName()
                : nativePrinter.getName() + ", " + selectedPrinter.getName();
    }

    @Override
    public void sendResponse(PrintResultHandler request) {
        // Like every method below, this adds no handling of its own, so any exception from the
        // target reaches the caller unchanged.
        target().sendResponse(request);
    }

    @Override
    public void cancelPrint() {
        target().cancelPrint();
    }

    @Override
    public void printReceipt(PrintResultHandler request, TerminalConfig5 data) {
        target().printReceipt(request, data);
    }

    @Override
    public void printFiscalDocument(PrintResultHandler request, TransactionModel data, TransactionInfo info) {
        target().printFiscalDocument(request, data, info);
    }

    @Override
    public void sendLastFiscalReceipt(PrintResultHandler request, LastReceiptType type) {
        target().sendLastFiscalReceipt(request, type);
    }

    @Override
    public void printDuplicate(PrintResultHandler request, TerminalConfig5 data) {
        target().printDuplicate(request, data);
    }

    @Override
    public void printXReport(PrintResultHandler request, ValueHolder6 data) {
        target().printXReport(request, data);
    }

    @Override
    public void execute(TransactionInfo6 request, ContentSource<ProcessingResult> callback) {
        // The callback goes straight to the target, so only that printer reports a
        // ProcessingResult to it.
        target().execute(request, callback);
    }

    @Override
    public void printTicket(PrintResultHandler request, TransactionRecord data) {
        target().printTicket(request, data);
    }

    @Override
    public void printLastDocument(PrintResultHandler request) {
        target().printLastDocument(request);
    }

    @Override
    public void printFiscal(PrintResultHandler request, CorrectionData slip) {
        target().printFiscal(request, slip);
    }

    @Override
    public void showMessage(String message) {
        target().showMessage(message);
    }

    @Override
    public void printCheckTotals(PrintResultHandler request, CheckTotalsData data) {
        target().printCheckTotals(request, data);
    }

    @Override
    public void printTemplate(PrintResultHandler request, ConfiguredBase data) {
        target().printTemplate(request, data);
    }

    @Override
    public void completePrinting(PrintResultHandler request) {
        target().completePrinting(request);
    }

    @Override
    public void onErrorResetInformation(PrintResultHandler request, PrinterTransactionParser parser) {
        // The parser goes to the same printer as the jobs, so the unused printer never sees an
        // error reset.
        target().onErrorResetInformation(request, parser);
    }
}
