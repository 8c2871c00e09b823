/*
 * A Runnable that hands its task to the dispatcher's executor when run, so the dispatch can be
 * passed wherever a Runnable is accepted.
 */
package ixrarex.payment;

public final class DispatchRunnable implements Runnable {

    public final Dispatcher handler;
    public final ScheduledTask task;

    public DispatchRunnable(Dispatcher handler, ScheduledTask task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void run() {
        handler.executor.dispatch(task);
    }
}
