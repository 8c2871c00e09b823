package ixrarex.payment;

/**
 * Runs the X report of a history presenter's queue (CardTransaction): the report's progress
 * message is shown, then the listener and X_REPORT go to the fiscal module (the interface core's
 * payment callback), which queues the print, as ZReportTask does for the Z report.
 */
public final class ReportRunnable implements Runnable {

    public final FiscalPrinterPresenter controller;
    public final PrinterContract listener;

    public ReportRunnable(FiscalPrinterPresenter controller, PrinterContract listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void run() {
        SlipPrinter printer = this.controller;
        OperationKind2 event = OperationKind2.X_REPORT;
        printer.showMessage(printer.getActivity(), event, null, null);
        ((InterfaceManager) printer.router.base).paymentCallback.onEvent(listener, event);
    }
}
