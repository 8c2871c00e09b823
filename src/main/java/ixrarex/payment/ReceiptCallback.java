package ixrarex.payment;

public class ReceiptCallback extends PrinterRegistrationCallback {

    public final PrintPresenter view;

    public ReceiptCallback(PrintPresenter view, Marker14 permissionScope) {
        super(permissionScope);
        this.view = view;
    }

    /**
     * Ignored event, like the other empty overrides here.
     */
    @Override
    public void onStarted() {

    }

    @Override
    public void setPrinter(TaskResult<? extends PaymentRequest, ? extends ResultPayload> result) {
        // Only SUCCESSFUL prints the report. Any other status needs a non-null request for its
        // error code.
        if (result.kind == AuthResult2.SUCCESSFUL) {
            view.printReport();
        } else {
            view.showPrintError(FiscalPrinterError2.fromCode(result.request.code));
        }
    }

    @Override
    public void onResult(int result) {

    }

    @Override
    public void onNotification(Notification2 result) {
        // A failure carries no printer error, so the unknown printing error is shown. Success
        // shows nothing.
        if (result.result != AuthResult2.SUCCESSFUL) {
            view.showPrintError(null);
        }
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onPrinterError(FiscalStatus error) {

    }
}
