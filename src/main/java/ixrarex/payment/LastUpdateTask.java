/*
 * Scheduled task that records the current wall-clock time on its UpdateTracker, after checking
 * that it runs on the worker thread.
 */
package ixrarex.payment;

import java.util.Objects;

public final class LastUpdateTask extends ScheduledTask {

    public final UpdateTracker owner;

    public LastUpdateTask(
            UpdateTracker owner,
            AppServices d
    ) {
        super(d);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        UpdateTracker owner = this.owner;
        owner.checkOnWorkerThread();

        // Only requires that the host clock is set; the recorded time comes from
        // System.currentTimeMillis, not from that clock.
        Objects.requireNonNull(owner.host.clock);
        long now = System.currentTimeMillis();

        owner.recordTime(now);
    }
}
