package ixrarex.payment;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import ru.fenvavo.aisinoprinterlib.AisinoPrinterController;

/**
 * Sends printing commands to printerDelegate and SDK-level calls (version, init, formats, ticket
 * count, templates, finish) to sdkDelegate. closeTransaction goes over RequestManager.
 */
public class PrinterFacade implements PrinterCallback {
    public final FiscalCommandListener printerDelegate;
    public final SdkDelegate sdkDelegate;
    public final AisinoPrinterController controller;


    public PrinterFacade(Context context, boolean mocked) {
        BluetoothAdapter.getDefaultAdapter();

        controller = new AisinoPrinterController(context);

        // Only printerDelegate is stubbed when mocked. The controller is still created and
        // SDK-level calls still reach it through SdkAdapter.
        printerDelegate = mocked ? new StubDelegate() : new AisinoDelegate(controller);
        sdkDelegate =  new SdkAdapter(controller);
    }

    @Override
    public String getSdkVersion() {
        // This cast holds because the constructor always assigns an SdkAdapter. Assigning another
        // SdkDelegate would break every SDK-level method.
        return ((SdkAdapter) sdkDelegate).getSdkVersion();
    }

    @Override
    public void init() {
        ((SdkAdapter) sdkDelegate).init();
    }

    @Override
    public void queryPrintResult(PrintSession session) {
        printerDelegate.queryPrintResult(session);
    }

    @Override
    public void nextStep(PrintSession session) {
        printerDelegate.nextStep(session);
    }

    @Override
    public void getSupportedFormats(PrintSession printer, TerminalConfig5 callback) {
        ((SdkAdapter) sdkDelegate).getSupportedFormats(printer, callback);
    }

    @Override
    public void getMaxTicketCount(PrintSession printer, TerminalConfig5 callback) {
        ((SdkAdapter) sdkDelegate).getMaxTicketCount(printer, callback);
    }

    @Override
    public void downloadTemplate(PrintSession session, ConfiguredBase request) {
        ((SdkAdapter) sdkDelegate).downloadTemplate(session, request);
    }


    @Override
    public void closeTransaction(TransactionInfo6 request, ContentSource<CloseTransactionResult> callback) {
        // This bypasses both delegates, so mocked mode still sends the close request.
        RequestManager.instance.send(new CloseTransactionRequest(request), CloseTransactionResponse.class, new CloseTransactionCallback(callback));
    }


    @Override
    public void printFiscalData(PrintSession session, FiscalData printData) {
        printerDelegate.printFiscalData(session, printData);
    }

    @Override
    public void printReceipt(PrintSession receiptData, ReceiptRequest callback) {
        printerDelegate.printReceipt(receiptData, callback);
    }

    @Override
    public void printTicket(PrintSession receiptData, TicketData ticketData) {
        printerDelegate.printTicket(receiptData, ticketData);
    }

    @Override
    public void printMerchantCopy(PrintSession receiptData, ValueHolder6 receipt) {
        printerDelegate.printMerchantCopy(receiptData, receipt);
    }

    @Override
    public void printDocument(PrintSession session, FiscalDocument document, TransactionResult request) {
        printerDelegate.printDocument(session, document, request);
    }

    @Override
    public void finishPrint(PrintSession session, FinishData callback) {
        ((SdkAdapter) sdkDelegate).finishPrint(session, callback);
    }


    @Override
    public void getPrintConfiguration(PrintSession session, ConfigHolder11 callback) {
        printerDelegate.getPrintConfiguration(session, callback);
    }

    @Override
    public void closeService(PrintSession session) {
        printerDelegate.closeService(session);
    }

    @Override
    public void log(String message) {
        // nothing is done with the message for this printer
    }
}
