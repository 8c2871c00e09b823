package ixrarex.payment;

/**
 * Shows a report operation's result on the UI thread (ReportCallbacks.onCompleted): the progress
 * dialog is closed, and a result other than SUCCESSFUL goes to the error presenter.
 */
public final class ReportResultRunnable implements Runnable {
    public final ReportCallbacks callbacks;
    public final TransactionResult2 result;

    public ReportResultRunnable(ReportCallbacks callbacks, TransactionResult2 result) {
        this.callbacks = callbacks;
        this.result = result;
    }

    @Override
    public void run() {
        callbacks.activity.dismissProgressDialog();
        // The SDK hands its outcomes as Notification2, as the other result callbacks read them.
        Notification2 notification = (Notification2) result;
        if (notification.result != AuthResult2.SUCCESSFUL) {
            callbacks.presenter.showError(notification);
        }
    }
}
