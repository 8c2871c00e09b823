package T_T.ixrarex.T_T;

import java.util.concurrent.ThreadFactory;

import ixrarex.payment.NamedThreadFactory;
import ixrarex.payment.ScheduledTaskRunner;
import ixrarex.payment.Scheduler;

/**
 * Each createWorker() call returns a new ScheduledTaskRunner built over the one shared factory c.
 */
public final class u21 extends Scheduler {

    public static final NamedThreadFactory c;
    public final ThreadFactory b;
    static {
        // Priority comes from the rx2.newthread-priority property and is clamped to 1..10. It
        // defaults to 5.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));
        c = new NamedThreadFactory("RxNewThreadScheduler", priority);
    }

    public u21() {
        this.b = c;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new ScheduledTaskRunner(this.b);
    }
}
