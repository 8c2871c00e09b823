/*
 * Starts printer operations for a payment screen and shows its printer error dialogs. Each print
 * start sets an operation kind and hands a task to requireBluetoothEnabled, which is overridden
 * here to record the task as lastTask before passing it on; enqueue takes the same path without
 * setting a kind. printReceipt instead posts a success dialog to the activity's UI thread,
 * carrying a dispatch task for the print data. The error methods differ only in titles, message
 * texts and the boolean they pass to showContinueDialog.
 */
package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

public class FiscalPrinterPresenter extends RegistrationPrinterPresenter {

    public void startFiscalTransaction(final PrinterContract userData, final ResponseData extendedFeedbackData) {
        // operationKind is set before the task is handed to requireBluetoothEnabled, and each start
        // call overwrites it.
        operationKind = OperationKind2.FISCAL_TRANSACTION;
        requireBluetoothEnabled(new FiscalPrintTask(this, userData, extendedFeedbackData));
    }

    public void startTemplatePrint(final PrinterContract printData, final PrintData startOrder, final ResultDialogType percentDiscount) {
        operationKind = OperationKind2.TEMPLATE_PRINT;
        requireBluetoothEnabled(new PrintSlipRunnable(this, percentDiscount, printData, startOrder));
    }

    public void printReceipt(final PrinterContract printData, boolean isDownload) {
        ActivityContext activity;
        // The activity is fetched once and used both for the dialog data and to post the task, so
        // both refer to the same activity.
        PrintSuccessData uit = new PrintSuccessData(activity = getActivity(), new DispatchTask(this, printData), isDownload);
        activity.runOnUiThread(new PrintSuccessDialogTask(uit));
    }

    public FiscalPrinterPresenter(NavigationRouter navigationRouter,
                                  Supplier2<ActivityContext> baseActivityProvider) {
        super(navigationRouter, baseActivityProvider);
        // The router's base is cast to InterfaceManager; a base of any other type throws
        // ClassCastException here.
        session = (InterfaceManager) navigationRouter.base;
    }

    /** The interface core whose running session a presenter waits on (BaseTransactionPresenter). */
    public final InterfaceManager session;

    /** The last print task started here, which a failed print's retry runs again (BaseHandler.perform). */
    public Runnable lastTask;

    @Override
    public void requireBluetoothEnabled(final Runnable request) {
        // lastTask holds the most recent request from any start method or enqueue, replaced on
        // each call.
        lastTask = request;
        super.requireBluetoothEnabled(request);
    }

    public void showFiscalPrinterError(String result, Runnable action) {
        String text = getActivity().getString(R.string.receipt_cant_print_but_continue);
        // The fixed text and the given result are joined by a newline; a null result appears as
        // the text null.
        String message = text + "\n" + result;
        getActivity().showContinueDialog(getActivity().getString(R.string.fiscal_printer_error), message, false, action);
    }

    public void showFiscalPrinterContinueError(String result, Runnable action) {
        String text = getActivity().getString(R.string.receipt_cant_print_but_continue);
        String message = text + "\n" + result;
        // Builds the same title and message as showFiscalPrinterError.
        getActivity().showContinueDialog(getActivity().getString(R.string.fiscal_printer_error), message, false, action);
    }

    public void showZReportError(final Runnable cont, boolean b) {
        getActivity().showContinueDialog(getActivity().getString(R.string.z_report_requested_error_title),
                getActivity().getString(R.string.z_report_requested_error_description),
                b,
                cont
        );
    }

    /** Queues a print task (CardTransaction): it runs once Bluetooth is on, as the start calls run theirs. */
    public void enqueue(Runnable task) {
        requireBluetoothEnabled(task);
    }

    public void printWithType(OperationKind2 type, Runnable runnable) {
        // The current activity is passed along with null and false as handleOperation's other
        // arguments.
        this.handleOperation(this.getActivity(), type, null, false, runnable);
    }
}
