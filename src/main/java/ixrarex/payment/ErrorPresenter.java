package ixrarex.payment;

/**
 * Shows a request's errors on the screen of the given activity.
 */
public class ErrorPresenter {
    public final ActivityContext activity;
    public final Consumer2<Notification2> errorHandler;

    public ErrorPresenter(ActivityContext activity, Consumer2<Notification2> errorHandler) {
        this.activity = activity;
        this.errorHandler = errorHandler;
    }

    public void showError(Notification2 reason) {
        errorHandler.accept(reason);
    }
}
