/*
 * Runs tasks on a scheduled executor made once per scheduler at construction, from a named thread
 * factory. Direct calls submit one-shot or fixed-rate tasks and return the task as its disposable.
 * createWorker hands out workers that use the same executor and keep their tasks in a
 * CompositeDisposable2, so disposing a worker disposes its tasks. A rejected submission is passed
 * to RxPlugins.onError and yields EmptyDisposable.INSTANCE instead of throwing.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {
    public final AtomicReference<ScheduledExecutorService> executor = new AtomicReference<>();

    public static final NamedThreadFactory SINGLE_SCHEDULER_THREAD_FACTORY;

    public static final ScheduledExecutorService SHUTDOWN_EXECUTOR;

    static {
        // The pool is shut down as soon as it is made, so any task submitted to it is rejected.
        SHUTDOWN_EXECUTOR = Executors.newScheduledThreadPool(0);
        SHUTDOWN_EXECUTOR.shutdown();

        // The priority comes from the rx2.single-priority system property, default
        // Thread.NORM_PRIORITY, clamped between MIN_PRIORITY and MAX_PRIORITY; for example 15
        // becomes 10 and 0 becomes 1.
        SINGLE_SCHEDULER_THREAD_FACTORY = new NamedThreadFactory("RxSingleScheduler", Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY))), true);
    }

    public SingleScheduler() {
        // The executor is created once here, and every worker created later uses this same
        // executor.
        executor.lazySet(SchedulerPurger.newScheduledExecutor(SINGLE_SCHEDULER_THREAD_FACTORY));
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        EmptyDisposable empty = EmptyDisposable.INSTANCE;
        // A period of zero or less makes a one-shot task with no parent set. It runs at once when
        // initialDelay is zero or less, and otherwise after initialDelay.
        if (period <= 0L) {
            ScheduledExecutorService executor = this.executor.get();
            ScheduledRunnable task = new ScheduledRunnable(run, null);
            try {
                Future<?> future = initialDelay <= 0L
                        ? executor.submit((Callable<?>) task)
                        : executor.schedule((Callable<?>) task, initialDelay, unit);
                task.setFuture(future);
                return task;
            } catch (RejectedExecutionException ex) {
                RxPlugins.onError(ex);
                return empty;
            }
        }

        // A positive period repeats at a fixed rate; initialDelay 0 and period 100 ms start at
        // once and then run every 100 ms.
        RunnableFutureTask task = new RunnableFutureTask(run);
        try {
            Future<?> future = executor.get().scheduleAtFixedRate(task, initialDelay, period, unit);
            task.setFuture(future);
            return task;
        } catch (RejectedExecutionException ex) {
            RxPlugins.onError(ex);
            return empty;
        }
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        // A null run throws NullPointerException here, before anything is submitted.
        Objects.requireNonNull(run, "run is null");
        TrackedRunnableTask task = new TrackedRunnableTask(run);
        try {
            Future<?> future = delay <= 0L
                ? executor.get().submit(task)
                : executor.get().schedule(task, delay, unit);
            task.setFuture(future);
            return task;
        } catch (RejectedExecutionException ex) {
            RxPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Worker createWorker() {
        // Each worker uses this scheduler's executor but keeps its own task set, so disposing one
        // worker leaves other workers' tasks alone.
        return new SingleWorker(executor.get());
    }

    public static final class SingleWorker extends Worker {
        public final ScheduledExecutorService executor;

        public final CompositeDisposable2 tasks;
        public volatile boolean disposed;

        public SingleWorker(ScheduledExecutorService executor) {
            this.executor = executor;
            this.tasks = new CompositeDisposable2();
        }

        @Override
        public void dispose() {
            // After disposal, schedule returns the empty disposable without scheduling anything.
            if (!disposed) {
                disposed = true;
                tasks.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
            EmptyDisposable empty = EmptyDisposable.INSTANCE;
            if (disposed) {
                return empty;
            }

            Objects.requireNonNull(action, "run is null");

            // The task joins the worker's set before submission and is given that set as its
            // parent.
            ScheduledRunnable task = new ScheduledRunnable(action, tasks);
            tasks.add(task);

            try {
                // A delay of zero or less submits at once; otherwise the task waits delayTime in
                // unit.
                Future<?> future = delayTime <= 0L
                        ? executor.submit((Callable<?>) task)
                        : executor.schedule((Callable<?>) task, delayTime, unit);
                task.setFuture(future);
                return task;
            } catch (RejectedExecutionException ex) {
                // A rejection disposes the whole worker, so later schedule calls return at once.
                dispose();
                RxPlugins.onError(ex);
                return empty;
            }
        }

    }
}
