package ixrarex.payment;

import java.util.Objects;

public final class DelayedSubscriptionListener implements Listener4 {

    public final ScreenPresenter scheduler;

    public DelayedSubscriptionListener(ScreenPresenter scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void onEvent(Event2 event2) {
        ScreenPresenter scheduler = this.scheduler;
        // Fails at event time rather than later inside the background task.
        Objects.requireNonNull(scheduler);
        // The event itself is ignored; each event schedules one ScreenPresenterTask with a delay
        // of 500.
        DialogUtils.runDelayedOnBackground(new ScreenPresenterTask(scheduler), 500);
    }
}
