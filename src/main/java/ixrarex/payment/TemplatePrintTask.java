package ixrarex.payment;

/**
 * Starts the template print an outside command asked for, as ZReportTask starts a Z report: shows
 * the template print's progress message, then hands the listener and the command's print data to
 * the fiscal module (the interface core's payment callback), which queues the print. The result
 * dialog type is kept as the presenter gave it.
 */
public final class TemplatePrintTask implements Runnable {

    public final FiscalPrinterPresenter controller;
    public final ResultDialogType dialogType;
    public final PrinterContract listener;
    public final PrintData printData;

    public TemplatePrintTask(FiscalPrinterPresenter controller, ResultDialogType dialogType,
                             PrinterContract listener, PrintData printData) {
        this.controller = controller;
        this.dialogType = dialogType;
        this.listener = listener;
        this.printData = printData;
    }

    @Override
    public final void run() {
        SlipPrinter printer = this.controller;
        ActivityContext activity = printer.getActivity();
        OperationKind2 event = OperationKind2.TEMPLATE_PRINT;
        printer.showMessage(activity, event, null, null);
        ((InterfaceManager) printer.router.base).paymentCallback.onUpdate(listener, printData);
    }
}
