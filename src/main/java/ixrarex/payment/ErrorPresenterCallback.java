package ixrarex.payment;

import java.util.List;

/**
 * Outcome of an operations request, as the SDK core's list request (PaymentView4.showDetails)
 * reports it: the operations, the repeat count, then the final result; a failed result and a
 * cancel are shown through the presenter.
 */
public abstract class ErrorPresenterCallback implements CardEventListener<Notification2> {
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

    @Override
    public void onDevicesChanged(List<DeviceState> value) {
        onOperationsLoaded(value);
    }

    @Override
    public void onResult(int stateResult) {
        onProgress(stateResult);
    }

    /** The final result, a successful one too (its operations came through onDevicesChanged). */
    @Override
    public void onCompleted(Notification2 result) {
        if (result == null) {
            onUnknownError();
        } else {
            onError(result);
        }
    }

    @Override
    public void onCancel() {
        onUnknownError();
    }
}
