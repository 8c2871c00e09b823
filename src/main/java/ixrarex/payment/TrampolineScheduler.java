/*
 * Scheduler that runs work on the calling thread. Direct calls run at once or after sleeping; each
 * worker keeps a priority queue ordered by due time and sequence number, and the call that finds
 * it idle drains it, so tasks scheduled from inside a running task wait their turn instead of
 * nesting. Delayed worker tasks are wrapped so they sleep until due and skip running once the
 * worker is disposed.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends Scheduler {

    public static final TrampolineScheduler instance = new TrampolineScheduler();

    @Override
    public Disposable scheduleDirect(Runnable run) {
        // Runs synchronously before returning, so the returned disposable has nothing left to
        // cancel.
        run.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the caller for the whole delay; run is checked for null only afterwards.
            unit.sleep(delay);
            Objects.requireNonNull(run, "run is null");
            run.run();
        } catch (InterruptedException ex) {
            // On interruption the flag is restored, the error is reported and run is skipped.
            Thread.currentThread().interrupt();
            RxPlugins.onError(ex);
        }
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Scheduler.Worker createWorker() {
        // Each call gives a new worker with its own queue and disposed flag.
        return new TrampolineWorker();
    }

    /**
     * Waits until {@link #execTime} and then runs the task,
     * unless the worker has been disposed in the meantime.
     */
    public static final class SleepingRunnable implements Runnable {

        public final Runnable runnable;

        public final TrampolineWorker worker;

        public final long execTime;

        public SleepingRunnable(Runnable run, TrampolineWorker worker,
                                long execTime) {
            this.runnable = run;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            if (!worker.disposed) {

                // Example: execTime 1500 and now 1000 sleep 500 ms; if now has already passed
                // execTime there is no sleep.
                long t = worker.now(TimeUnit.MILLISECONDS);

                long delay = execTime;
                if (delay > t) {
                    try {
                        Thread.sleep(delay - t);
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                        RxPlugins.onError(ex);
                        return;
                    }
                }

                // Checked again because dispose may happen during the sleep.
                if (!worker.disposed) {
                    runnable.run();
                }
            }
        }
    }

    /**
     * Worker of the trampoline scheduler which maintains
     * its own queue for sequential consistency and uses the
     * current thread.
     * <p>
     * The first call to {@link #enqueue} drains the queue; calls made
     * while draining only add their task to the queue.
     */
    public static final class TrampolineWorker extends Scheduler.Worker
            implements Disposable {

        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<TimedRunnable>();

        /**
         * Counts pending enqueue calls; 0 means no drain is running.
         */
        public final AtomicInteger wip = new AtomicInteger();

        /**
         * Gives each task a rising sequence so equal due times run in arrival order.
         */
        public final AtomicInteger counter = new AtomicInteger();

        public volatile boolean disposed;

        @Override
        public Disposable schedule(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        public Disposable enqueue(Runnable run, long dueTime) {
            EmptyDisposable empty = EmptyDisposable.INSTANCE;
            if (disposed) {
                return empty;
            }

            TimedRunnable timedRunnable = new TimedRunnable(run, dueTime, counter.incrementAndGet());
            queue.add(timedRunnable);

            // The call that moves wip from 0 becomes the drainer and runs tasks until the queue
            // stays empty; any other call only leaves its task queued.
            if (wip.getAndIncrement() == 0) {
                int missed = 1;
                for (; ; ) {
                    if (disposed) {
                        // Disposing stops the drain at the next iteration and drops every queued
                        // task.
                        queue.clear();
                        return empty;
                    }
                    timedRunnable = queue.poll();
                    if (timedRunnable == null) {
                        // Example: a drain starting at wip 1 during which two tasks are enqueued
                        // reaches wip 3; the first empty poll subtracts 1 leaving 2, so it loops,
                        // and the next subtracts 2, reaches 0 and returns.
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return empty;
                        }
                    } else if (!timedRunnable.disposed) {
                        timedRunnable.runnable.run();
                    }
                }
            } else {
                // Only tasks left queued for a running drain get a disposable that can cancel
                // them; the drainer returns after its own task has already run.
                return new RunnableDisposable(new DisposeTask(timedRunnable));
            }
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            final long timeNowMs = now(TimeUnit.MILLISECONDS);
            // delay becomes an absolute due time in ms, e.g. now 1000 plus 2 seconds gives 3000,
            // used both for queue order and by SleepingRunnable.
            delay = unit.toMillis(delay) + timeNowMs;

            return enqueue(new SleepingRunnable(run, this, delay), delay);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            // Only sets the flag; the queue is cleared by the next drain iteration.
            disposed = true;
        }

        public final class DisposeTask implements Runnable {
            public final TimedRunnable timedRunnable;

            public DisposeTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                // The flag makes the drainer skip the task even if it was polled but not yet run;
                // removal takes it out of the queue.
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }
    }

    public static final class TimedRunnable implements Comparable<TimedRunnable> {

        public final Runnable runnable;

        public final long execTime;

        public final int sequence;

        public volatile boolean disposed;

        public TimedRunnable(Runnable runnable, Long execTime, int sequence) {
            this.runnable = runnable;
            this.execTime = execTime;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(TimedRunnable timedRunnable) {
            // Earlier due time comes first; ties fall back to the sequence number.
            int result = Long.compare(execTime, timedRunnable.execTime);
            if (result == 0) {
                return Integer.compare(sequence, timedRunnable.sequence);
            }
            return result;
        }
    }
}
