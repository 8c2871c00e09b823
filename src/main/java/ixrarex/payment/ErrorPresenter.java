package ixrarex.payment;

/**
 * Shows a request's errors on the screen of the given activity.
 */
public class ErrorPresenter {
    public final ActivityContext activity;
    public final Consumer2<Notification2> resultConsumer;

    public ErrorPresenter(ActivityContext activity, Consumer2<Notification2> resultConsumer) {
        this.activity = activity;
        this.resultConsumer = resultConsumer;
    }

    public void showError(Notification2 reason) {
        resultConsumer.accept(reason);
    }
}
