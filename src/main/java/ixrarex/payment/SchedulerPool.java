package ixrarex.payment;

/**
 * The schedulers background work runs on: io for reader and device work, computation for
 * timeouts, worker for server requests and delivery for handing their results back. Each is a
 * single thread of its own.
 */
public final class SchedulerPool {
    public static final Scheduler io = new SingleScheduler();
    public static final Scheduler computation = new SingleScheduler();
    public static final Scheduler worker = new SingleScheduler();
    public static final Scheduler delivery = new SingleScheduler();

    private SchedulerPool() {
    }
}
