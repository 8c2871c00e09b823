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
    public void onStart() {

    }

    @Override
    public void onPrinterEvent(TaskResult<? extends PaymentRequest, ? extends ResultPayload> result) {
        // Only SUCCESSFUL prints the report. Any other status needs non-null data for its message.
        if (result.kind == AuthResult2.SUCCESSFUL) {
            view.printReport();
        } else {
            view.showPrintError(result.request.message);
        }
    }

    @Override
    public void onResult(int result) {

    }

    @Override
    public void onCardReady(Notification2 result) {
        // On failure, the data's message is shown when there is data, and a null message when
        // there is none. Success shows nothing.
        if (result.status != AuthResult2.SUCCESSFUL) {
            PaymentRequest response = result.data;
            if (response != null) {
                view.showPrintError(response.message);
                return;
            }
        }
        if (result.status != AuthResult2.SUCCESSFUL) {
            view.showPrintError(null);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onPrinterError(FiscalStatus error) {

    }
}
