package ixrarex.payment;

import java.util.List;

/**
 * Outcome of an operations request; errors are shown through the presenter.
 */
public abstract class ErrorPresenterCallback {
    public final ErrorPresenter presenter;

    public ErrorPresenterCallback(ErrorPresenter presenter) {
        this.presenter = presenter;
    }

    public abstract void onOperationsLoaded(List response);

    public abstract void onNotAuthorized();

    public void onError(Notification2 reason) {
        presenter.showError(reason);
    }

    public abstract void onProgress(int percent);

    public abstract void onUnknownError();
}
