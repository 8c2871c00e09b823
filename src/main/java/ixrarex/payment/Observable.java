/*
 * Holds a minimal push stream: subscribe checks the observer and hands it to subscribeActual, and
 * each operator returns a new stream that subscribes to the one it wraps. Values flow from source
 * to observer through onNext and failures through onError. Cancellation flows back through the
 * Disposable each stage passes down in onSubscribe. executeOn and flatMap share
 * SubscribeOnObserver to hold what must be cancelled, and consume ends a chain with
 * LambdaObserver.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base of the streams that deliver their values to an {@link Observer}. Subclasses do the work in
 * subscribeActual; the operators here wrap the stream in another one.
 */
public abstract class Observable<T> implements Observable2<T> {

    public abstract void subscribeActual(Observer<? super T> observer);

    @Override
    public final void subscribe(Observer<? super T> observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
        // Any failure other than a NullPointerException is rethrown wrapped in one, with the
        // original as its cause, so a caller sees one exception type; a NullPointerException
        // passes through unchanged.
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    /** A stream that delivers the one value as soon as it is subscribed to. */
    public static <T> Observable<T> just(final T value) {
        Objects.requireNonNull(value, "value is null");
        return new Observable<T>() {
            @Override
            public void subscribeActual(Observer<? super T> observer) {
                // onSubscribe comes first so the observer holds a Disposable before any value; the
                // stream sends nothing after the one value.
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onNext(value);
            }
        };
    }

    /** Maps each value; an error thrown by the mapper, or a null result, ends the stream instead. */
    public final <R> Observable<R> map(ThrowingFunction<? super T, ? extends R> mapper) {
        return new MapObservable<>(this, mapper);
    }

    /** Subscribes to this stream on the scheduler's thread instead of the caller's. */
    public final Observable<T> executeOn(final Scheduler scheduler) {
        final Observable<T> source = this;
        return new Observable<T>() {
            @Override
            public void subscribeActual(Observer<? super T> observer) {
                // onSubscribe runs on the caller's thread before the work is scheduled, so the
                // downstream can dispose at once. The scheduled task's Disposable goes into task,
                // so disposing cancels the pending subscription as well as the upstream it later
                // reaches.
                final SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer);
                observer.onSubscribe(parent);
                parent.task.set(scheduler.scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        source.subscribe(parent);
                    }
                }));
            }
        };
    }

    /**
     * Maps each value to another stream and passes that stream's signals on; an error of either
     * stream, or of the mapper, ends the result with that error. Disposing the result disposes
     * whichever of the two streams is running.
     */
    public final <R> Observable<R> flatMap(final ThrowingFunction<? super T, ? extends Observable2<? extends R>> mapper) {
        final Observable<T> source = this;
        return new Observable<R>() {
            @Override
            public void subscribeActual(final Observer<? super R> observer) {
                // parent keeps the source's Disposable in upstream and the current inner stream's
                // in task.
                final SubscribeOnObserver<R> parent = new SubscribeOnObserver<>(observer);
                observer.onSubscribe(parent);
                source.subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        parent.onSubscribe(disposable);
                    }

                    @Override
                    public void onNext(T value) {
                        Observable2<? extends R> next;
                        try {
                            // A throwing mapper ends the result with that error, and the value is
                            // dropped.
                            next = mapper.apply(value);
                        } catch (Throwable e) {
                            parent.onError(e);
                            return;
                        }
                        // After disposal no inner stream is subscribed, so a value that arrives
                        // late starts no new work.
                        if (parent.isDisposed()) {
                            return;
                        }
                        next.subscribe(new Observer<R>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // Each new inner stream replaces the one held before, so task
                                // holds only the latest. The check after set covers a dispose that
                                // ran before this Disposable arrived.
                                parent.task.set(disposable);
                                if (parent.isDisposed()) {
                                    disposable.dispose();
                                }
                            }

                            @Override
                            public void onNext(R result) {
                                parent.onNext(result);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                parent.onError(throwable);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        parent.onError(throwable);
                    }
                });
            }
        };
    }

    /** Delivers this stream's signals on the scheduler's thread. */
    public final Observable<T> deliverOn(Scheduler scheduler) {
        return new SingleObserveOn<>(this, scheduler);
    }

    /**
     * Subscribes with a value callback and an error callback; the returned Disposable cancels the
     * subscription.
     */
    public final Disposable consume(ThrowingConsumer<? super T> onValue, ThrowingConsumer<? super Throwable> onError) {
        // The observer itself is returned as the Disposable, so disposing it cuts off the
        // callbacks and cancels upstream.
        LambdaObserver<T> observer = new LambdaObserver<>(onValue, onError);
        subscribe(observer);
        return observer;
    }

    /** Passes signals on; disposing it disposes both the scheduled subscription and upstream. */
    public static final class SubscribeOnObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final AtomicReference<Disposable> task = new AtomicReference<>();
        public final AtomicReference<Disposable> upstream = new AtomicReference<>();
        /**
         * Once set, any Disposable that arrives later in onSubscribe is disposed at once.
         */
        public volatile boolean disposed;

        public SubscribeOnObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            upstream.set(disposable);
            // Covers a dispose that came before the upstream was known: the late Disposable is
            // cancelled straight away.
            if (disposed) {
                disposable.dispose();
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            disposed = true;
            // getAndSet(null) takes each Disposable out as it is disposed, so a second dispose
            // call disposes nothing twice.
            Disposable t = task.getAndSet(null);
            if (t != null) {
                t.dispose();
            }
            Disposable u = upstream.getAndSet(null);
            if (u != null) {
                u.dispose();
            }
        }
    }

    /** Calls the value or error callback; after disposal nothing more reaches them. */
    public static final class LambdaObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {
        public final ThrowingConsumer<? super T> onValue;
        public final ThrowingConsumer<? super Throwable> onError;
        public volatile boolean disposed;

        public LambdaObserver(ThrowingConsumer<? super T> onValue, ThrowingConsumer<? super Throwable> onError) {
            this.onValue = onValue;
            this.onError = onError;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Only the first Disposable is kept; a second one, or one that arrives after dispose,
            // is disposed at once.
            if (!compareAndSet(null, disposable) || disposed) {
                disposable.dispose();
            }
        }

        @Override
        public void onNext(T t) {
            if (disposed) {
                return;
            }
            // A throwing value callback is turned into the error path. onError reports the
            // exception and marks the observer disposed, then dispose cancels upstream so no more
            // values come.
            try {
                onValue.accept(t);
            } catch (Throwable e) {
                onError(e);
                dispose();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (disposed) {
                return;
            }
            // Marked disposed before the callback runs, so a second error or a later value is
            // ignored even if the callback itself fails.
            disposed = true;
            try {
                onError.accept(throwable);
            } catch (Throwable e) {
                // An exception thrown by the error callback has nowhere else to go, so it goes to
                // the current thread's uncaught-exception handler.
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Taking the Disposable out with getAndSet(null) cancels upstream at most once and
            // leaves the slot empty; a later onSubscribe is still refused through the disposed
            // flag.
            Disposable d = getAndSet(null);
            if (d != null) {
                d.dispose();
            }
        }
    }
}
