package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a reader session's tasks: a task (or a stream) runs on the io scheduler and its result, or
 * the error it throws, reaches the observer on the delivery scheduler.
 */
public final class SessionExecutor {
    public final Scheduler workScheduler;
    public final Scheduler resultScheduler;
    /** The subscriptions of the tasks under way; cancel disposes them. */
    public final List<Disposable> running = new ArrayList<>();

    public SessionExecutor(Scheduler workScheduler, Scheduler resultScheduler) {
        this.workScheduler = workScheduler;
        this.resultScheduler = resultScheduler;
    }

    public SessionExecutor() {
        this(SchedulerPool.io, SchedulerPool.delivery);
    }

    public <T> void execute(Callable<T> task, SingleObserver<? super T> observer) {
        subscribe(new CallableSingle<>(task), observer);
    }

    /**
     * Hands the task's stream, scheduled as execute schedules it, to the subscriber, which
     * subscribes to it as it likes (PaymentTransactionController's card read: ChainedFunction2).
     */
    public <T, R> R execute(Callable<T> task, Mapper<? super Single<T>, R> subscriber) {
        return subscriber.map(new CallableSingle<>(task).subscribeOn(workScheduler).observeOn(resultScheduler));
    }

    /** The task form under its other name (the session's event bus). */
    public <T> void subscribe(Callable<T> task, SingleObserver<? super T> observer) {
        execute(task, observer);
    }

    public <T> void subscribe(Single<T> source, SingleObserver<? super T> observer) {
        source.subscribeOn(workScheduler).observeOn(resultScheduler).subscribe(new TrackedObserver<T>(observer));
    }

    /** Disposes every task under way: none of them reports to its observer any more. */
    public void cancel() {
        Disposable[] tasks;
        synchronized (running) {
            tasks = running.toArray(new Disposable[0]);
            running.clear();
        }
        for (Disposable task : tasks) {
            task.dispose();
        }
    }

    /** Passes a task's outcome on, and keeps the task in running until it ends. */
    public final class TrackedObserver<T> implements SingleObserver<T>, Disposable {
        public final SingleObserver<? super T> downstream;
        public volatile Disposable upstream;
        public volatile boolean disposed;

        public TrackedObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            upstream = disposable;
            synchronized (running) {
                running.add(this);
            }
            downstream.onSubscribe(this);
            if (disposed) {
                disposable.dispose();
            }
        }

        @Override
        public void onSuccess(T value) {
            end();
            if (!disposed) {
                downstream.onSuccess(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            end();
            if (!disposed) {
                downstream.onError(error);
            }
        }

        public void end() {
            synchronized (running) {
                running.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            disposed = true;
            end();
            Disposable disposable = upstream;
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    /** Emits what the task returns; a task that throws, or returns null, ends with an error. */
    public static final class CallableSingle<T> extends Single<T> {
        public final Callable<T> task;

        public CallableSingle(Callable<T> task) {
            this.task = task;
        }

        @Override
        public void subscribeActual(SingleObserver<? super T> observer) {
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            T value;
            try {
                value = task.call();
                if (value == null) {
                    throw new NullPointerException("The callable returned a null value");
                }
            } catch (Throwable e) {
                ErrorReporter.throwIfFatal(e);
                observer.onError(e);
                return;
            }
            observer.onSuccess(value);
        }
    }
}
