package ixrarex.payment;

/**
 * Combines result and payment callbacks with printer errors and printer injection.
 */
public interface PrinterContract<T extends Notification2, PrinterT extends TaskResult<? extends PaymentRequest, ? extends ResultPayload>> extends IntResultListener, PaymentCallbacks<T>, Callback3, TransactionListener5<T> {
    void onPrinterError(FiscalStatus fiscalStatus);

    void onCancelled();

    void setPrinter(PrinterT printert);

    /** A printer flow that can't go on is cancelled. */
    @Override
    default void onCancel() {
        onCancelled();
    }

    /**
     * A finished command's notification. The outcome reaches the listener as onSuccess/onFailure (the
     * printer's result events, TransactionResultHandler; a run's finish, TransactionFlow), not from here:
     * the first commit's listeners only log onCompleted.
     */
    @Override
    default void onCompleted(T notification) {
        Log2.verbose("onCompleted");
    }
}
