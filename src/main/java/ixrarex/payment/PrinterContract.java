package ixrarex.payment;

/**
 * Combines result and payment callbacks with printer errors and printer injection.
 */
public interface PrinterContract<T extends Notification2, PrinterT extends TaskResult<? extends PaymentRequest, ? extends ResultPayload>> extends IntResultListener, PaymentCallbacks<T>, Callback3 {
    void onPrinterError(FiscalStatus fiscalStatus);

    void onCancelled();

    void setPrinter(PrinterT printert);
}
