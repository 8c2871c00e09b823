/*
 * Passes messages and an error display to an ErrorPresenter's activity; the error view must be an
 * ErrorPresenter, or both methods throw ClassCastException.
 */
package ixrarex.payment;

public class UiMessenger implements UiCallbacks {

    public final ErrorView errorView;

    /**
     * Only the error view is stored.
     */
    public UiMessenger(ScanningStarter loadingPresenter, ErrorView errorView) {
        this.errorView = errorView;
    }

    @Override
    public void showMessage(String msg) {
        ErrorView errorHandler = errorView;
        ((ErrorPresenter) errorHandler).activity.showMessage(msg);
    }

    @Override
    public void runOnUi() {
        ErrorPresenter errorPresenter = (ErrorPresenter) this.errorView;
        // The error runnable is handed to the activity's UI thread and is not run on the caller's
        // thread.
        errorPresenter.activity.runOnUiThread(new ShowErrorRunnable(errorPresenter));
    }
}
