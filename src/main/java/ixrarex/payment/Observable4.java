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

    /**
     * Subscribes with value, error and completion callbacks; the returned Disposable cancels the
     * subscription.
     */
    public final Disposable subscribe(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError,
                                      ThrowingRunnable onComplete) {
        LambdaObserver<T> observer = new LambdaObserver<>(onNext, onError, onComplete);
        subscribe(observer);
        return observer;
    }

    /** Passes on each item as the mapper turns it; a mapper error, or a null result, ends the stream. */
    public final <R> Observable4<R> onEachItem(ThrowingFunction<? super T, ? extends R> mapper) {
        return new MapObservable4<>(this, mapper);
    }

    /** ConnectionPublisher's name for onEachItem. */
    public final <R> Observable4<R> collect(ThrowingFunction<? super T, ? extends R> mapper) {
        return onEachItem(mapper);
    }

    /**
     * Maps each item to a stream and passes on their items (ObservableFlatMap, which runs the
     * inner streams one after another, so maxConcurrency only sizes its buffer).
     */
    public final <R> Observable4<R> flatMap(ThrowingFunction<? super T, ? extends Publisher<? extends R>> mapper, int maxConcurrency) {
        return new ObservableFlatMap<>(this, mapper, maxConcurrency, FlushMode.END);
    }

    /** Passes on the first count items, then completes and disposes the upstream. */
    public final Observable4<T> take(long count) {
        return new TakeObservable4<>(this, count);
    }

    /** Subscribes to this stream on the scheduler's thread instead of the caller's. */
    public final Observable4<T> runOn(Scheduler scheduler) {
        return new SubscribeOnOperator<>(this, scheduler);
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

        final ThrowingRunnable onComplete;

        LambdaObserver(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError) {
            this(onNext, onError, null);
        }

        LambdaObserver(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError,
                       ThrowingRunnable onComplete) {
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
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
            if (isDisposed()) {
                return;
            }
            lazySet(DisposableHelper.DISPOSED);
            if (onComplete != null) {
                try {
                    onComplete.run();
                } catch (Throwable e) {
                    ErrorReporter.throwIfFatal(e);
                    RxPlugins.onError(e);
                }
            }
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

    /** The stream of onEachItem. */
    static final class MapObservable4<T, R> extends Observable4<R> {
        final Publisher<T> source;
        final ThrowingFunction<? super T, ? extends R> mapper;

        MapObservable4(Publisher<T> source, ThrowingFunction<? super T, ? extends R> mapper) {
            this.source = source;
            this.mapper = mapper;
        }

        @Override
        public void subscribeActual(final PaymentObserver<? super R> observer) {
            source.subscribe(new PaymentObserver<T>() {
                Disposable upstream;
                boolean done;

                @Override
                public void onSubscribe(Disposable d) {
                    upstream = d;
                    observer.onSubscribe(d);
                }

                @Override
                public void onNext(T next) {
                    if (done) {
                        return;
                    }
                    R value;
                    try {
                        value = mapper.apply(next);
                        if (value == null) {
                            throw new NullPointerException("The mapper function returned a null value.");
                        }
                    } catch (Throwable e) {
                        ErrorReporter.throwIfFatal(e);
                        upstream.dispose();
                        onError(e);
                        return;
                    }
                    observer.onNext(value);
                }

                @Override
                public void onError(Throwable e) {
                    if (done) {
                        RxPlugins.onError(e);
                        return;
                    }
                    done = true;
                    observer.onError(e);
                }

                @Override
                public void onComplete() {
                    if (!done) {
                        done = true;
                        observer.onComplete();
                    }
                }
            });
        }
    }

    /** The stream of take. */
    static final class TakeObservable4<T> extends Observable4<T> {
        final Publisher<T> source;
        final long limit;

        TakeObservable4(Publisher<T> source, long limit) {
            this.source = source;
            this.limit = limit;
        }

        @Override
        public void subscribeActual(final PaymentObserver<? super T> observer) {
            source.subscribe(new PaymentObserver<T>() {
                Disposable upstream;
                long remaining = limit;
                boolean done;

                @Override
                public void onSubscribe(Disposable d) {
                    upstream = d;
                    if (remaining == 0) {
                        done = true;
                        d.dispose();
                        observer.onSubscribe(d);
                        observer.onComplete();
                    } else {
                        observer.onSubscribe(d);
                    }
                }

                @Override
                public void onNext(T next) {
                    if (done) {
                        return;
                    }
                    remaining--;
                    observer.onNext(next);
                    if (remaining == 0) {
                        done = true;
                        upstream.dispose();
                        observer.onComplete();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (done) {
                        RxPlugins.onError(e);
                        return;
                    }
                    done = true;
                    observer.onError(e);
                }

                @Override
                public void onComplete() {
                    if (!done) {
                        done = true;
                        observer.onComplete();
                    }
                }
            });
        }
    }
}
