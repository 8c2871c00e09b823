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
        // Prints the Z report first, then subscribes the listener to that same event on the fiscal
        // module.
        printer.printReport(activity, event, null, null);
        printer.router.fiscalModule().subscribe(listener, event);
    }
}
