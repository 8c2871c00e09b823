/*
 * Runs tasks either on a worker or straight on the scheduler. A direct task is wrapped in
 * DisposeTask or PeriodicDirectTask, and the wrapper holds the single worker created for that
 * call. Disposing the wrapper disposes the worker, and a one-shot task disposes its own worker
 * after it runs, so each direct call has a worker that lives only as long as its task. Subclasses
 * supply only createWorker and the worker's delayed schedule.
 */
package ixrarex.payment;

import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on workers. A task given straight to the scheduler gets a worker of its own, which
 * is disposed when the task has run or when the task's disposable is disposed.
 */
public abstract class Scheduler {

    /**
     * A new worker is created for each direct call, so a subclass must return a fresh worker that
     * disposing does not share with other tasks.
     */
    public abstract Worker createWorker();

    /**
     * The time comes from the wall clock in milliseconds, so coarser units truncate: for example,
     * 1500 ms reads as 1 in SECONDS.
     */
    public long now(TimeUnit unit) {
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public Disposable scheduleDirect(Runnable run) {
        return scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        // The task is wrapped before it is scheduled, so the caller gets back the wrapper, which
        // can cancel the task by disposing its worker.
        Worker worker = createWorker();
        DisposeTask task = new DisposeTask(run, worker);
        worker.schedule(task, delay, unit);
        return task;
    }

    /**
     * Runs the task after initialDelay and then every period, until the returned disposable is
     * disposed or the task throws.
     */
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Worker worker = createWorker();
        PeriodicDirectTask task = new PeriodicDirectTask(run, worker, period, unit);
        worker.schedule(task, initialDelay, unit);
        return task;
    }

    public abstract static class Worker implements Disposable {

        public Disposable schedule(Runnable run) {
            return schedule(run, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);

        public long now(TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }

    public static final class DisposeTask implements Runnable, Disposable {
        public final Runnable task;
        public final Worker worker;
        public volatile boolean disposed;

        public DisposeTask(Runnable task, Worker worker) {
            this.task = task;
            this.worker = worker;
        }

        @Override
        public void run() {
            // The finally block disposes the worker even when the task throws, so the worker is
            // always released after the single run.
            try {
                task.run();
            } finally {
                dispose();
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            // This also reports true when the worker has been disposed by other means.
            return disposed || worker.isDisposed();
        }
    }

    public static final class PeriodicDirectTask implements Runnable, Disposable {
        public final Runnable task;
        public final Worker worker;
        public final long period;
        public final TimeUnit unit;
        public volatile boolean disposed;

        public PeriodicDirectTask(Runnable task, Worker worker, long period, TimeUnit unit) {
            this.task = task;
            this.worker = worker;
            this.period = period;
            this.unit = unit;
        }

        @Override
        public void run() {
            // A dispose that lands between scheduling and running skips the task entirely.
            if (disposed) {
                return;
            }
            try {
                task.run();
            } catch (Throwable t) {
                dispose();
                throw t;
            }
            // The task is rescheduled only after each run finishes, so the period runs from the
            // end of one run: with a 5 s period and a 2 s run, starts are 7 s apart.
            if (!disposed) {
                worker.schedule(this, period, unit);
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Unlike DisposeTask, only this task's own flag is checked, not the worker's state.
            return disposed;
        }
    }
}
