package ixrarex.payment;

/**
 * A cancelled report operation, on the UI thread (ReportCallbacks.onCancel): it reads as the
 * unknown error, as a cancel of an operations request does (ErrorPresenterCallback.onCancel).
 */
public final class CancelledTask implements Runnable {
    public final ErrorPresenter presenter;

    public CancelledTask(ErrorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        new UnknownErrorRunnable(presenter).run();
    }
}
