/*
 * Listener4 that answers each Event2, ignoring its contents, by scheduling a ScreenPresenterTask
 * for its presenter through DialogUtils.runDelayedOnBackground.
 */
package ixrarex.payment;

import java.util.Objects;

public final class DelayedSubscriptionListener implements Listener4 {

    public final BaseTransactionPresenter scheduler;

    public DelayedSubscriptionListener(BaseTransactionPresenter scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void onEvent(Event2 event2) {
        BaseTransactionPresenter scheduler = this.scheduler;
        // A null presenter throws NullPointerException when an event arrives, not at construction.
        Objects.requireNonNull(scheduler);
        DialogUtils.runDelayedOnBackground(new ScreenPresenterTask(scheduler), 500);
    }
}
