/*
 * Delayed task that, when run, has its SessionTracker prepare and refresh with both flags false,
 * then records SystemClock's elapsed realtime. It checks that the tracker's clock is a non-null
 * SystemClockSource, failing before recording otherwise.
 */
package ixrarex.payment;

import android.os.SystemClock;

import java.util.Objects;

public final class ResumeTimer extends DelayedTask {
    public final SessionTracker owner;

    @Override
    public final void execute() {
        SessionTracker owner = this.owner;
        owner.prepare();
        owner.refresh(false, false);
        TimestampRecorder recorder = owner.timestamps();
        Objects.requireNonNull((SystemClockSource) owner.services.clock);
        recorder.record(SystemClock.elapsedRealtime());
    }


    public ResumeTimer(SessionTracker owner, AppServices ctx) {
        super(ctx);
        this.owner = owner;
    }
}
