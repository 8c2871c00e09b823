/*
 * Printer driver that routes printer callback calls to a fiscal controller created for the given
 * context. Ticket and fiscal-document printing build fiscal input from the converted items and
 * amount. Last-document and response requests print input holding only the current date and time.
 * Transaction info is sent as a JSON request through the shared RequestManager.
 */
package ixrarex.payment;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.util.Date;

import ru.fenvavo.wangposprinterlibrary.WangPosFiscalController;
import ru.fenvavo.wangposprinterlibrary.dto.FiscalPrinterInputData;

public class WangPosPrinterDriver implements PrinterCallback {

    public final WangPosFiscalController controller;

    public WangPosPrinterDriver(Context context) {
        BluetoothAdapter.getDefaultAdapter();
        controller = new WangPosFiscalController(context, "203.0.113.10", "8022");
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void cancelPrint() {
        // Cancelling clears the saved printer name, which getName reads back.
        controller.clearSavedPrinterName();
    }

    @Override
    public void execute(TransactionInfo6 info, ContentSource<ProcessingResult> callback) {
        // Sends the transaction info as a FiscalJsonRequest, and ProcessingResponseHandler passes
        // the outcome on to the callback.
        RequestManager.instance.send(new FiscalJsonRequest(info), EmptyResponse.class, new ProcessingResponseHandler(callback));
    }

    @Override
    public String getName() {
        // Returns whatever name the controller has saved, which is cleared by cancelPrint.
        return controller.getSavedPrinterName();
    }

    @Override
    public void printLastDocument(PrintResultHandler callback) {
        // A null callback skips printing, so nothing reaches the controller.
        if (callback != null) {
            FiscalPrinterInputData inputData = new FiscalPrinterInputData();
            // The input carries only the current date and time, and the first print argument is
            // null.
            inputData.setLastDateAndTime(new Date());
            controller.print(null, inputData, new WangPosResultCallback(callback));
        }
    }

    @Override
    public void sendResponse(PrintResultHandler callback) {
        // As in printLastDocument, a null callback skips printing, and otherwise the input holds
        // only the current date and time.
        if (callback != null) {
            FiscalPrinterInputData inputData = new FiscalPrinterInputData();
            inputData.setLastDateAndTime(new Date());
            controller.print(null, inputData, new WangPosResultCallback(callback));
        }
    }

    @Override
    public void printCheckTotals(PrintResultHandler callback, CheckTotalsData data) { }

    @Override
    public void printFiscal(PrintResultHandler callback, CorrectionData data) { }

    @Override
    public void printTicket(PrintResultHandler callback, TransactionRecord data) {
        // The fiscal flag comes from the record's fiscal field, and the last two arguments are
        // null.
        FiscalPrinterInputData inputData = HexUtils2.buildFiscalInput(new FiscalItemsConverter().convert(data.items), new GoodsListConverter2().convert(data.payment.amount), data.fiscal, null, null);
        controller.print(null, inputData, new WangPosResultCallback(callback));
    }

    @Override
    public void printReceipt(PrintResultHandler callback, TerminalConfig5 data) { }

    @Override
    public void printXReport(PrintResultHandler callback, ValueHolder6 data) { }

    @Override
    public void onErrorResetInformation(PrintResultHandler callback, PrinterTransactionParser data) {
        // An error reset is handled by activating the fiscal module, with results reported through
        // WangPosResultCallback.
        controller.activateFiscalModule(new WangPosResultCallback(callback));
    }

    @Override
    public void printDuplicate(PrintResultHandler callback, TerminalConfig5 data) { }

    @Override
    public void printFiscalDocument(PrintResultHandler callback, TransactionModel request, TransactionInfo receipt) {
        // Here the fiscal flag is fixed at true, and the receipt supplies check information
        // through InformationCheckMapper2.
        FiscalPrinterInputData inputData = HexUtils2.buildFiscalInput(new FiscalItemsConverter().convert(request.operation.items), new GoodsListConverter2().convert(request.operation.payment.amount), true, new InformationCheckMapper2().convert(receipt), null);
        controller.print(null, inputData, new WangPosResultCallback(callback));
    }
}
