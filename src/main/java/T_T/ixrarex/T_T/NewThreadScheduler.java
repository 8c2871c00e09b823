/*
 * Hands out scheduler workers that each run tasks on threads from one NamedThreadFactory. The
 * factory is built once in the static initializer, so every NewThreadScheduler instance and every
 * worker shares the same thread name prefix and priority.
 */
package T_T.ixrarex.T_T;

import java.util.concurrent.ThreadFactory;

import ixrarex.payment.NamedThreadFactory;
import ixrarex.payment.ScheduledTaskRunner;
import ixrarex.payment.Scheduler;

/**
 * Each createWorker() call returns a new ScheduledTaskRunner built over the one shared factory
 * THREAD_FACTORY.
 */
public final class NewThreadScheduler extends Scheduler {

    public static final NamedThreadFactory THREAD_FACTORY;
    public final ThreadFactory threadFactory;
    static {
        // Reads the system property rx2.newthread-priority, with normal priority as the default,
        // and clamps it into Thread's 1 to 10 range, so a setting of 15 gives 10 and a setting of
        // 0 gives 1.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));
        THREAD_FACTORY = new NamedThreadFactory("RxNewThreadScheduler", priority);
    }

    public NewThreadScheduler() {
        this.threadFactory = THREAD_FACTORY;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new ScheduledTaskRunner(this.threadFactory);
    }
}
