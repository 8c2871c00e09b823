package ixrarex.payment;

import java.util.concurrent.Callable;

/**
 * Runs a reader session's tasks: a task (or a stream) runs on the io scheduler and its result, or
 * the error it throws, reaches the observer on the delivery scheduler.
 */
public final class SessionExecutor {
    public final Scheduler workScheduler;
    public final Scheduler resultScheduler;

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
        source.subscribeOn(workScheduler).observeOn(resultScheduler).subscribe(observer);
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
