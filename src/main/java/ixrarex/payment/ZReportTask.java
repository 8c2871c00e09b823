package ixrarex.payment;

public final class ZReportTask implements Runnable {

    public final FiscalPrinterPresenter controller;
    public final PrinterContract listener;

    public ZReportTask(FiscalPrinterPresenter controller, PrinterContract listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override public final void run() {
        SlipPrinter printer = this.controller;
        ActivityContext activity = printer.getActivity();
        OperationKind2 event = OperationKind2.Z_REPORT;
        // Shows the Z report's progress message first, then hands the listener and that same event
        // to the fiscal module (the interface core's payment callback), which queues the print.
        printer.showMessage(activity, event, null, null);
        ((InterfaceManager) printer.router.base).paymentCallback.onEvent(listener, event);
    }
}
