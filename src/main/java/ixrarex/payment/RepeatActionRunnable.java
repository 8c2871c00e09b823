/*
 * Runs a repeating task on its scheduler at a fixed period, starting at once, and blocks the
 * calling thread on the returned future until the schedule ends.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class RepeatActionRunnable implements Runnable
{
    public final RepeatingTask task;
    public final int periodMillis;

    public RepeatActionRunnable(RepeatingTask repeatActionManager, int periodMillis)
    {
        this.task = repeatActionManager;
        this.periodMillis = periodMillis;
    }

    @Override
    public final void run() {
        RepeatingTask task = this.task;
        int periodMillis = this.periodMillis;
        Objects.requireNonNull(task);
        try
        {
            // get on a fixed-rate future returns only when a run throws or the schedule stops; a
            // thrown error arrives as ExecutionException and is rethrown unchecked, while
            // interruption or cancellation is only logged.
            task.scheduler.scheduleAtFixedRate(task.task, 0L, periodMillis, TimeUnit.MILLISECONDS).get();
        }
        catch (ExecutionException exception)
        {
            throw new RuntimeException(exception);
        }
        catch (InterruptedException | CancellationException exception)
        {
            Log2.info("Repeat action manager was interrupted");
        }
    }
}
