/*
 * Implements PrinterCallback over a FiscalPrinterController. Most operations first install a
 * PrinterCallbackReceiver2 wrapping the given PrintResultHandler as the controller's external
 * callback receiver. They then call print with a TypePrint kind and, where there is input, the
 * data converted by a mapper class. execute instead sends a FiscalJsonRequest through
 * RequestManager.instance, and printDuplicate does nothing.
 */
package ixrarex.payment;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import m4bank.ru.fiscalprinterlibrary.FiscalPrinterController;
import m4bank.ru.fiscalprinterlibrary.enums.PrinterSeries;
import m4bank.ru.fiscalprinterlibrary.enums.TypePrint;

public class FiscalPrinterWrapper implements PrinterCallback {

    public final FiscalPrinterController controller;

    public FiscalPrinterWrapper(Context context) {
        BluetoothAdapter.getDefaultAdapter();
        controller = new FiscalPrinterController(context);
    }

    @Override
    public String getName() {
        return controller.isSavedPrinter();
    }

    @Override
    public void showMessage(String message) {
        controller.setSelectedDevice(message);
    }

    @Override
    public void cancelPrint() {
        controller.clearSavedPrinter();
    }

    @Override
    public void printCheckTotals(PrintResultHandler receiver, CheckTotalsData total) {
        controller.setExternalPrinterCallbackReceiver(new PrinterCallbackReceiver2(receiver));
        controller.print(TypePrint.INTRODUCTION, new PrinterIntroductionMapper().map(total));
    }

    @Override
    public void printReceipt(PrintResultHandler receiver, TerminalConfig5 data) {
        // With a null receiver, the controller's receiver is not replaced, so whatever an earlier
        // call installed stays in place.
        if (receiver != null) {
            controller.setExternalPrinterCallbackReceiver(new PrinterCallbackReceiver2(receiver));
        }
        controller.print(TypePrint.RECONCILIATION_SHORT, new PrinterReconciliationMapper().map(data));
    }

    @Override
    public void onErrorResetInformation(PrintResultHandler receiver, PrinterTransactionParser printerType) {
        controller.setExternalPrinterCallbackReceiver(new PrinterCallbackReceiver2(receiver));
        // printerType must be a PrinterType or the cast throws ClassCastException. The first
        // argument to initPreferences is always true.
        controller.initPreferences(true, toPrinterSeries((PrinterType) printerType));
    }

    @Override
    public void printDuplicate(PrintResultHandler receiver, TerminalConfig5 data) {

    }

    @Override
    public void completePrinting(PrintResultHandler receiver) {
        controller.setExternalPrinterCallbackReceiver(new PrinterCallbackReceiver2(receiver));
        // Only asks for the fiscal module status with no print; the receiver is installed first.
        controller.getFiscalModuleStatus();
    }

    @Override
    public void execute(TransactionInfo6 transactionInfo, ContentSource<ProcessingResult> emitter) {
        // Goes through RequestManager rather than the controller, expecting an EmptyResponse, with
        // emitter given to the ProcessingResponseHandler.
        RequestManager.instance.send(new FiscalJsonRequest(transactionInfo), EmptyResponse.class, new ProcessingResponseHandler(emitter));
    }

    @Override
    public void printFiscal(PrintResultHandler receiver, CorrectionData printFiscal) {
        controller.setExternalPrinterCallbackReceiver(new PrinterCallbackReceiver2(receiver));
        controller.print(TypePrint.CORRECTION, new CorrectionDataConverter().map(printFiscal));
    }

    @Override
    public void printLastDocument(PrintResultHandler receiver) {
        // As in printReceipt, a null receiver leaves the controller's receiver unchanged. The
        // Z_REPORT print carries no data.
        if (receiver != null) {
            controller.setExternalPrinterCallbackReceiver(new PrinterCallbackReceiver2(receiver));
        }
        controller.print(TypePrint.Z_REPORT, null);
    }

    @Override
    public void printTicket(PrintResultHandler receiver, TransactionRecord ticketData) {
        controller.setExternalPrinterCallbackReceiver(new PrinterCallbackReceiver2(receiver));
        controller.print(TypePrint.FISCAL_TRANSACTION, new FiscalTransactionMapper().map(ticketData));
    }

    @Override
    public void printXReport(PrintResultHandler receiver, ValueHolder6 data) {
        controller.setExternalPrinterCallbackReceiver(new PrinterCallbackReceiver2(receiver));
        controller.print(TypePrint.PAY_OUT, new PrinterPayoutMapper().map(data));
    }

    @Override
    public void printFiscalDocument(PrintResultHandler receiver, TransactionModel printFiscal, TransactionInfo info) {
        controller.setExternalPrinterCallbackReceiver(new PrinterCallbackReceiver2(receiver));
        controller.print(TypePrint.REPEAT_TRANSACTION, new RepeatTransactionMapper().map(printFiscal));
    }

    @Override
    public void sendLastFiscalReceipt(PrintResultHandler receiver, LastReceiptType lastFiscalReceiptType) {
        // The receiver is installed before the type is checked, so it stays installed even when
        // the type is rejected.
        this.controller.setExternalPrinterCallbackReceiver(new PrinterCallbackReceiver2(receiver));
        FiscalPrinterController printer;
        TypePrint print;
        // LAST_FORMED_FISCAL_RECEIPT repeats the last fiscal receipt and
        // LAST_SUCCESSFUL_FISCAL_RECEIPT repeats the last successful one. Any other value, null
        // included, throws IllegalStateException.
        if (lastFiscalReceiptType == LastReceiptType.LAST_FORMED_FISCAL_RECEIPT) {
            printer = this.controller;
            print = TypePrint.REPEAT_LAST_FISCAL;
        } else {
            if (lastFiscalReceiptType != LastReceiptType.LAST_SUCCESSFUL_FISCAL_RECEIPT) {
                throw new IllegalStateException("Incorrect fiscal receipt type");
            }
            printer = this.controller;
            print = TypePrint.REPEAT_LAST_SUCCESSFUL_FISCAL;
        }
        printer.print(print, null);
    }

    @Override
    public void sendResponse(PrintResultHandler receiver) {
        controller.setExternalPrinterCallbackReceiver(new PrinterCallbackReceiver2(receiver));
        controller.print(TypePrint.X_REPORT, null);
    }

    public final PrinterSeries toPrinterSeries(PrinterType printerType) {
        // Maps by ordinal: 0, the first declared PrinterType constant, gives OLD_PRINTER; 1 gives
        // NEW_PRINTER_15F; every later constant gives NEW_PRINTER. A null printerType throws
        // NullPointerException.
        int ordinal = printerType.ordinal();
        return ordinal != 0 ? ordinal != 1 ? PrinterSeries.NEW_PRINTER : PrinterSeries.NEW_PRINTER_15F
                : PrinterSeries.OLD_PRINTER;
    }
}
