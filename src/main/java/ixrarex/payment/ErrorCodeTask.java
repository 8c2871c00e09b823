package ixrarex.payment;

/**
 * A report operation that failed with an error code, on the UI thread (ReportCallbacks.onError):
 * the progress dialog is closed and the presenter shows the error the code names
 * (ResponseCode.fromString; an unknown code reads as UNKNOWN).
 */
public final class ErrorCodeTask implements Runnable {
    public final ErrorPresenter presenter;
    public final int errorCode;

    public ErrorCodeTask(ErrorPresenter presenter, int errorCode) {
        this.presenter = presenter;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        presenter.activity.dismissProgressDialog();
        presenter.showError(new Notification2(AuthResult2.WITH_ERROR, null, Integer.toString(errorCode)));
    }
}
