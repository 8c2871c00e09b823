package ixrarex.payment;

/**
 * Hears how the printer registration before an operation ended: with a printer picked, the
 * operation starts again (the start it holds, PrinterStatusCallback); without one, the fiscal
 * module check fails, as a printer error ends it.
 */
public class SendRequestTaskPrintTransactionCallback implements RegistrationData {
    public final FiscalPrinterPresenter printContext;
    public final PrinterStatusCallback context;

    public SendRequestTaskPrintTransactionCallback(FiscalPrinterPresenter printContext, PrinterStatusCallback context) {
        this.printContext = printContext;
        this.context = context;
    }

    @Override
    public void onPrinterSelected(String printerName) {
        context.onPrinterStatus(printerName);
    }

    @Override
    public void onPrinterNotSelected() {
        context.printerListener.onEvent(new FiscalCheckResult(false, null));
    }
}
