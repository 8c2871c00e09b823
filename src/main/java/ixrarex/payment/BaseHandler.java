package ixrarex.payment;

/**
 * Decides what follows a fiscal print task: a retry or an error dialog after a failure, the next
 * step after a success. onClose runs when the dialog it shows is closed.
 */
public abstract class BaseHandler {
    public final FiscalPrinterPresenter presenter;
    public final Runnable onClose;

    public BaseHandler(FiscalPrinterPresenter presenter, Runnable onClose) {
        this.presenter = presenter;
        this.onClose = onClose;
    }

    /** The task for operation failed with request's answer; repeatable tells whether it may run again. */
    public abstract void handleError(OperationKind2 operation, PaymentRequest request, boolean repeatable);

    /** The task for operation succeeded with the given result payload. */
    public abstract void handleSuccess(OperationKind2 operation, String data);

    /** The operation failed with message; canContinue tells whether the user may go on without it. */
    public abstract void onError(OperationKind2 operation, String message, boolean canContinue);

    /** The task ended without a result (it was interrupted). */
    public abstract void finish(boolean canContinue);

    /**
     * Repeats the failed print of operation: the presenter's last print task runs again, and its
     * result comes back here as the first one did. With no task to repeat, the failure is shown.
     */
    public void perform(OperationKind2 operation, PaymentRequest request) {
        Runnable task = presenter.lastTask;
        if (task == null) {
            onError(operation, request.message, false);
            return;
        }
        presenter.requireBluetoothEnabled(task);
    }

    /** FiscalPrintRetryHandler's name for perform. */
    public void printReceipt(OperationKind2 operation, PaymentRequest request) {
        perform(operation, request);
    }
}
