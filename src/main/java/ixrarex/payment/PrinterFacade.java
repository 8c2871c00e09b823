/*
 * Implements the printer callback over one AisinoPrinterController, built from the context and
 * shared by two delegates: a printing delegate chosen by the mocked flag and an SDK adapter. Each
 * callback method forwards its arguments unchanged to one of the two. The facade keeps no state
 * beyond its three final fields and adds no call order of its own.
 */
package ixrarex.payment;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import ru.fenvavo.aisinoprinterlib.AisinoPrinterController;

/**
 * Sends printing commands to printerDelegate and SDK-level calls (the SDK version as the name,
 * cancel as a re-init, the reconciliation reports, templates, the last receipt's repeat and the
 * server request of execute) to sdkDelegate.
 */
public class PrinterFacade implements PrinterCallback {
    public final PrinterCallback printerDelegate;
    public final SdkDelegate sdkDelegate;
    public final AisinoPrinterController controller;


    public PrinterFacade(Context context, boolean mocked) {
        // The returned adapter is discarded, so nothing in this constructor depends on whether the
        // device has Bluetooth.
        BluetoothAdapter.getDefaultAdapter();

        controller = new AisinoPrinterController(context);

        // With mocked true, StubDelegate receives the printing calls instead of AisinoDelegate;
        // both wrap the same controller, and the flag has no effect on sdkDelegate.
        printerDelegate = mocked ? new StubDelegate(controller) : new AisinoDelegate(controller);
        // This is always an SdkAdapter, which is what lets the methods below cast sdkDelegate
        // without a type check. Assigning any other SdkDelegate type here would make those casts
        // throw ClassCastException.
        sdkDelegate =  new SdkAdapter(controller);
    }

    @Override
    public String getName() {
        return ((SdkAdapter) sdkDelegate).getSdkVersion();
    }

    @Override
    public void cancelPrint() {
        ((SdkAdapter) sdkDelegate).init();
    }

    @Override
    public void sendResponse(PrintResultHandler request) {
        printerDelegate.sendResponse(request);
    }

    @Override
    public void printLastDocument(PrintResultHandler request) {
        printerDelegate.printLastDocument(request);
    }

    /**
     * Receipts and duplicates take the SDK path, so they are not replaced by the stub in mocked
     * mode.
     */
    @Override
    public void printReceipt(PrintResultHandler request, TerminalConfig5 data) {
        ((SdkAdapter) sdkDelegate).printReceipt(request, data);
    }

    @Override
    public void printDuplicate(PrintResultHandler request, TerminalConfig5 data) {
        ((SdkAdapter) sdkDelegate).printDuplicate(request, data);
    }

    @Override
    public void printTemplate(PrintResultHandler request, ConfiguredBase data) {
        ((SdkAdapter) sdkDelegate).printTemplate(request, data);
    }


    @Override
    public void execute(TransactionInfo6 request, ContentSource<ProcessingResult> callback) {
        // This bypasses the printing delegate, so mocked mode still sends the request.
        ((SdkAdapter) sdkDelegate).execute(request, callback);
    }


    @Override
    public void printFiscal(PrintResultHandler request, CorrectionData operation) {
        printerDelegate.printFiscal(request, operation);
    }

    @Override
    public void printCheckTotals(PrintResultHandler request, CheckTotalsData data) {
        printerDelegate.printCheckTotals(request, data);
    }

    @Override
    public void printTicket(PrintResultHandler request, TransactionRecord data) {
        printerDelegate.printTicket(request, data);
    }

    @Override
    public void printXReport(PrintResultHandler request, ValueHolder6 data) {
        printerDelegate.printXReport(request, data);
    }

    @Override
    public void printFiscalDocument(PrintResultHandler request, TransactionModel data, TransactionInfo info) {
        printerDelegate.printFiscalDocument(request, data, info);
    }

    /**
     * Like receipts, this goes to the SDK adapter whatever the mocked flag is.
     */
    @Override
    public void sendLastFiscalReceipt(PrintResultHandler request, LastReceiptType type) {
        ((SdkAdapter) sdkDelegate).sendLastFiscalReceipt(request, type);
    }


    @Override
    public void completePrinting(PrintResultHandler request) {
        printerDelegate.completePrinting(request);
    }

    @Override
    public void onErrorResetInformation(PrintResultHandler request, PrinterTransactionParser parser) {
        printerDelegate.onErrorResetInformation(request, parser);
    }

    @Override
    public void showMessage(String message) {
        // nothing is done with the message for this printer
    }
}
