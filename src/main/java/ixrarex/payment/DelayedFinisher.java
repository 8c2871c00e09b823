/*
 * Keeps a broadcast's PendingResult open and finishes it once. The constructor schedules a
 * FinishTimeoutTask to run after 9 seconds. finishOnce is synchronized and guarded by the finished
 * flag, so only the first call finishes the result and cancels the timeout.
 */
package ixrarex.payment;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedFinisher {
    public final Intent intent;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final ScheduledFuture<?> timeoutTask;
    public boolean finished = false;

    public DelayedFinisher(Intent intent, BroadcastReceiver.PendingResult pendingResult, ScheduledExecutorService scheduler) {
        this.intent = intent;
        this.pendingResult = pendingResult;
        this.timeoutTask = scheduler.schedule(new FinishTimeoutTask(this,intent),
                9_000L,
                TimeUnit.MILLISECONDS);

    }

    public final synchronized void finishOnce() {
        if (!finished) {
            pendingResult.finish();
            // Passing false means a timeout task that is already running is not interrupted.
            timeoutTask.cancel(false);
            finished = true;
        }
    }
}
