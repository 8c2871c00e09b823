/*
 * A one-second countdown tick on the owner's handler: it subtracts 1000 ms, clamps at zero, posts
 * a button text update to the UI thread while the owner is running, and reschedules itself until
 * the time is used up.
 */
package ixrarex.payment;

public class TickRunnable implements Runnable {
    public final CodeLifetimeWatcher owner;

    public TickRunnable(CodeLifetimeWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // E.g. 2500 ms becomes 1500, then 500, then -500, which is clamped to 0, and the ticks
        // then stop.
        this.owner.remainingMillis -= 1000L;
        if (this.owner.remainingMillis < 0L) {
            this.owner.remainingMillis = 0L;
        }

        if (this.owner.running) {
            this.owner.activity.runOnUiThread(new ButtonTextUpdater(this.owner));
        }

        if (this.owner.remainingMillis > 0L) {
            // The tick that reaches zero does not reschedule, so the countdown ends after its
            // final UI update.
            this.owner.handler.postDelayed(this, 1000L);
        }

    }
}
