package ixrarex.payment;

/**
 * Hears how the printer registration before an operation ended: with a printer picked, the
 * operation starts again (now with a printer session); without one, the fiscal module check
 * fails, as a printer error ends it.
 */
public class SendRequestTaskPrintTransactionCallback implements RegistrationData {
    public final FiscalPrinterPresenter printContext;
    public final ServiceRequestContext context;

    public SendRequestTaskPrintTransactionCallback(FiscalPrinterPresenter printContext, ServiceRequestContext context) {
        this.printContext = printContext;
        this.context = context;
    }

    @Override
    public void onPrinterSelected(String printerName) {
        context.request.startTransaction(printContext, context.listener, context.hasAssociation);
    }

    @Override
    public void onPrinterNotSelected() {
        context.listener.onEvent(new FiscalCheckResult(false, null));
    }
}
