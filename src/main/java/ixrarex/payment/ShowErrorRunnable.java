package ixrarex.payment;

/**
 * Shows the presenter's current error on its activity (UiMessenger.runOnUi, posted to the UI
 * thread): the error of a step that ended with no message, as UnknownErrorRunnable shows it.
 */
public final class ShowErrorRunnable implements Runnable {
    public final ErrorPresenter presenter;

    public ShowErrorRunnable(ErrorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        new UnknownErrorRunnable(presenter).run();
    }
}
