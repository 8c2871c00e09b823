/*
 * Runs the token holder's flush off the background thread, and only when a token is pending.
 */
package ixrarex.payment;

public final class ScheduledFlush implements Runnable {
    public final TokenHolder tokenHolder;
    public final AppServices services;

    public ScheduledFlush(TokenHolder tokenHolder, AppServices services) {
        this.tokenHolder = tokenHolder;
        this.services = services;
    }

    @Override
    public final void run() {
        // The services must be ready before their scheduler is used or the thread is checked.
        services.ensureReady();
        // re-dispatch through the services' scheduler instead of running here
        if (ThreadUtils.isBackgroundThread()) {
            services.getScheduler().schedule(this);
            return;
        }
        // The token is read, then cleared, before the flush. For example, token 42 counts as
        // pending, is reset to 0 and the flush runs; a second run without a new token sees 0 and
        // does not flush.
        boolean pending = this.tokenHolder.token != 0L;
        this.tokenHolder.token = 0L;
        if (pending) {
            this.tokenHolder.flush();
        }
    }
}
