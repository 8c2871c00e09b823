package ixrarex.payment;

/**
 * Runs the screen presenter's step (execute) when run, on the thread that runs it
 * (DelayedSubscriptionListener schedules it on the background after an event).
 */
public final class ScreenPresenterTask implements Runnable {
    public final BaseTransactionPresenter presenter;

    public ScreenPresenterTask(BaseTransactionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.execute();
    }
}
