/*
 * Schedules Runnables on a single ScheduledExecutorService. Each Runnable is wrapped in a
 * ScheduledRunnable that holds its Future. Once disposed, the worker shuts down the executor and
 * refuses new work by returning EmptyDisposable.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on a ScheduledExecutorService created from the given ThreadFactory, optionally tracking
 * them in a parent DisposableContainer.
 */
public class ScheduledTaskRunner extends Scheduler.Worker implements Disposable {

    /**
     * Volatile, so a dispose on one thread is seen by schedule calls on other threads.
     */
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;

    public ScheduledTaskRunner(ThreadFactory threadFactory) {
        executor = SchedulerPurger.newScheduledExecutor(threadFactory);
    }

    @Override
    public Disposable schedule(Runnable run) {
        // A zero delay takes the immediate-submit path, so the null unit is never used.
        return schedule(run, 0, null);
    }

    @Override
    public Disposable schedule(Runnable run, long delayTime, TimeUnit unit) {
        // After dispose, no task is created and the Runnable never runs.
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        return scheduleTask(run, delayTime, unit, null);
    }

    public ScheduledRunnable scheduleTask(Runnable run, long delayTime, TimeUnit unit, DisposableContainer parent) {
        Objects.requireNonNull(run, "run is null");

        ScheduledRunnable sr = new ScheduledRunnable(run, parent);

        if (parent != null) {
            // If the parent refuses the task, it is returned without ever being submitted to the
            // executor.
            if (!parent.add(sr)) {
                return sr;
            }
        }

        Future<?> f;
        try {
            // A delay of zero or less is submitted for immediate execution, ignoring unit; a
            // positive delay is scheduled with unit.
            if (delayTime <= 0) {
                f = executor.submit((Callable<Object>)sr);
            } else {
                f = executor.schedule((Callable<Object>)sr, delayTime, unit);
            }
            // Storing the Future lets the ScheduledRunnable cancel the executor task when it is
            // disposed.
            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            // On rejection, for example after shutdownNow, the task is taken back out of the
            // parent and the error goes to the global handler. The wrapper is still returned, but
            // it will not run.
            if (parent != null) {
                parent.remove(sr);
            }
            RxPlugins.onError(ex);
        }

        return sr;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            // shutdownNow interrupts running tasks and drops queued ones. The flag above makes a
            // second dispose do nothing.
            executor.shutdownNow();
        }
    }
}
