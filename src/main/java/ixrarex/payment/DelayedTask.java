/*
 * A subclass supplies execute. schedule and cancel go through one Handler on the main looper,
 * shared by every DelayedTask and created lazily from the context of the first task that needs it.
 * scheduledAt is the wall-clock time schedule was last called, or 0 when no run is pending.
 */
package ixrarex.payment;

import android.os.Handler;

/**
 * Work run once on the main looper after a delay. Scheduling again replaces the pending run.
 */
public abstract class DelayedTask {
    /**
     * Static and volatile for the double-checked creation in getHandler; every instance posts
     * through it.
     */
    private static volatile Handler handler;

    public final AppServices services;
    public final Runnable runnable;
    public volatile long scheduledAt;

    public DelayedTask(AppServices services) {
        this.services = services;
        this.runnable = new Runnable() {
            @Override
            public void run() {
                // Cleared before execute, so execute may schedule again and leave a fresh time
                // behind.
                scheduledAt = 0L;
                execute();
            }
        };
    }

    public abstract void execute();

    public final void schedule(long delayMillis) {
        cancel();
        // A negative delay only cancels; zero posts a run as soon as the looper is free.
        if (delayMillis >= 0) {
            scheduledAt = System.currentTimeMillis();
            getHandler().postDelayed(runnable, delayMillis);
        }
    }

    public final void cancel() {
        scheduledAt = 0L;
        getHandler().removeCallbacks(runnable);
    }

    private Handler getHandler() {
        if (handler == null) {
            synchronized (DelayedTask.class) {
                if (handler == null) {
                    handler = new Handler(services.getContext().getMainLooper());
                }
            }
        }
        return handler;
    }
}
