/*
 * Report listener that moves each outcome onto the UI thread. A completed result goes to
 * ReportResultRunnable unless ExternalErrorChecker handles it first. Cancellations and error codes
 * go to the presenter's tasks. A not-authorized signal ends the external session.
 */
package ixrarex.payment;

public class ReportCallbacks implements ReportListener {
    public final ActivityContext activity;
    public final ErrorPresenter presenter;

    public ReportCallbacks(ActivityContext activity, ErrorPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onCompleted(TransactionResult2 result) {
        // A true check ends handling here, so no result runnable is posted.
        if (new ExternalErrorChecker(activity).check(result)) return;
        activity.runOnUiThread(new ReportResultRunnable(this, result));
    }

    @Override
    public void onNotAuthorized() {
        Log2.debug("notAuthorized");
        SessionHelper.finishExternalSession();
    }

    @Override
    public void onCancel() {
        ErrorPresenter presenter = this.presenter;
        presenter.activity.runOnUiThread(new CancelledTask(presenter));
    }

    @Override
    public void onError(int errorCode) {
        ErrorPresenter presenter = this.presenter;
        presenter.activity.runOnUiThread(new ErrorCodeTask(presenter, errorCode));
    }
}
