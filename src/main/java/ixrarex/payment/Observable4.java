package ixrarex.payment;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base of the streams that deliver their values to a PaymentObserver. Subclasses do the work
 * in subscribeActual.
 */
public abstract class Observable4<T> implements Publisher<T> {

    public abstract void subscribeActual(PaymentObserver<? super T> observer);

    @Override
    public final void subscribe(PaymentObserver<? super T> observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        subscribeActual(observer);
    }

    /**
     * Subscribes with a value callback and an error callback; completion needs no callback. The
     * returned Disposable cancels the subscription.
     */
    public final Disposable subscribe(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError);
        subscribe(observer);
        return observer;
    }

    public static <T> Observable4<T> fromIterable(Iterable<? extends T> source) {
        if (source == null) {
            throw new NullPointerException("source is null");
        }
        return new IterableObservable<>(source);
    }

    /**
     * Emits 0, 1, 2... on the scheduler: the first after initialDelay, then one every period,
     * until disposed.
     */
    public static Observable4<Long> interval(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        return new IntervalObservable(Math.max(0L, initialDelay), Math.max(0L, period), unit, scheduler);
    }

    static final class IntervalObservable extends Observable4<Long> {
        final long initialDelay;
        final long period;
        final TimeUnit unit;
        final Scheduler scheduler;

        IntervalObservable(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
            this.initialDelay = initialDelay;
            this.period = period;
            this.unit = unit;
            this.scheduler = scheduler;
        }

        @Override
        public void subscribeActual(PaymentObserver<? super Long> observer) {
            IntervalTask task = new IntervalTask(observer);
            observer.onSubscribe(task);
            task.setResource(scheduler.schedulePeriodicallyDirect(task, initialDelay, period, unit));
        }
    }

    static final class IntervalTask implements Runnable, Disposable {
        final PaymentObserver<? super Long> downstream;
        final AtomicLong count = new AtomicLong();
        final AtomicReference<Disposable> resource = new AtomicReference<>();
        volatile boolean disposed;

        IntervalTask(PaymentObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        void setResource(Disposable d) {
            // A dispose that came first stops the schedule as soon as it exists.
            if (!resource.compareAndSet(null, d) || disposed) {
                d.dispose();
            }
        }

        @Override
        public void run() {
            if (!disposed) {
                downstream.onNext(count.getAndIncrement());
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            Disposable d = resource.get();
            if (d != null) {
                d.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /** Calls the value or error callback; after an error or disposal nothing more reaches them. */
    static final class LambdaObserver<T> extends AtomicReference<Disposable> implements PaymentObserver<T>, Disposable {
        final ThrowingConsumer<? super T> onNext;
        final ThrowingConsumer<? super Throwable> onError;

        LambdaObserver(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError) {
            this.onNext = onNext;
            this.onError = onError;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (!compareAndSet(null, d)) {
                d.dispose();
            }
        }

        @Override
        public void onNext(T t) {
            if (isDisposed()) {
                return;
            }
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                ErrorReporter.throwIfFatal(e);
                get().dispose();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (isDisposed()) {
                RxPlugins.onError(e);
                return;
            }
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(e);
            } catch (Throwable ex) {
                ErrorReporter.throwIfFatal(ex);
                RxPlugins.onError(new CompositeException(e, ex));
            }
        }

        @Override
        public void onComplete() {
            lazySet(DisposableHelper.DISPOSED);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }
    }
}
