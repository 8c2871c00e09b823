package ixrarex.payment;

import android.content.Intent;

/**
 * Runs when a broadcast took longer than its finisher allows: logs the intent's action and
 * finishes the broadcast, so the receiver does not hold it any longer.
 */
public final class FinishTimeoutTask implements Runnable {
    public final DelayedFinisher finisher;
    public final Intent intent;

    public FinishTimeoutTask(DelayedFinisher finisher, Intent intent) {
        this.finisher = finisher;
        this.intent = intent;
    }

    @Override
    public void run() {
        Log2.warn("Service took too long to process intent: %s App may get closed.", intent.getAction());
        finisher.finishOnce();
    }
}
