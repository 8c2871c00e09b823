package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Base of the streams that deliver one value or an error to a {@link SingleObserver}. Subclasses do
 * the work in subscribeActual.
 */
public abstract class Single<T> extends ReactiveSource<T> implements SingleSource<T> {

    public abstract void subscribeActual(SingleObserver<? super T> observer);

    @Override
    public final void subscribe(SingleObserver<? super T> observer) {
        if (observer == null) {
            throw new NullPointerException("observer is null");
        }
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

    /** Maps the value to a Single and relays that Single's value or error (SingleFlatMap). */
    public final <R> Single<R> flatMap(ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper) {
        return new SingleFlatMap<>(this, mapper);
    }

    /** Maps the value; an error thrown by the mapper, or a null result, ends the stream instead. */
    public final <R> Single<R> map(final ThrowingFunction<? super T, ? extends R> mapper) {
        final Single<T> source = this;
        return new Single<R>() {
            @Override
            public void subscribeActual(final SingleObserver<? super R> observer) {
                source.subscribe(new SingleObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        observer.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(T value) {
                        R result;
                        try {
                            result = mapper.apply(value);
                            if (result == null) {
                                throw new NullPointerException("The mapper function returned a null value.");
                            }
                        } catch (Throwable e) {
                            observer.onError(e);
                            return;
                        }
                        observer.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        observer.onError(throwable);
                    }
                });
            }
        };
    }

    /** Hands the value to the handler and delivers what it makes of it (as map does). */
    public final <R> Single<R> handleWith(ThrowingFunction<? super T, ? extends R> handler) {
        return map(handler);
    }

    /** map under the name the card payment's controller calls it by. */
    public final <R> Single<R> then(ThrowingFunction<? super T, ? extends R> mapper) {
        return map(mapper);
    }

    /** Subscribes to this stream on the scheduler's thread instead of the caller's. */
    public final Single<T> subscribeOn(final Scheduler scheduler) {
        final Single<T> source = this;
        return new Single<T>() {
            @Override
            public void subscribeActual(SingleObserver<? super T> observer) {
                final ScheduledObserver<T> parent = new ScheduledObserver<>(observer, null);
                observer.onSubscribe(parent);
                parent.setTask(scheduler.scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        source.subscribe(parent);
                    }
                }));
            }
        };
    }

    /** Delivers this stream's value or error on the scheduler's thread. */
    public final Single<T> observeOn(final Scheduler scheduler) {
        final Single<T> source = this;
        return new Single<T>() {
            @Override
            public void subscribeActual(SingleObserver<? super T> observer) {
                source.subscribe(new ScheduledObserver<>(observer, scheduler));
            }
        };
    }

    /**
     * Subscribes with a value callback and an error callback; the returned Disposable cancels the
     * subscription.
     */
    public final Disposable subscribe(ThrowingConsumer<? super T> onSuccess, ThrowingConsumer<? super Throwable> onError) {
        ConsumerPair<T> observer = new ConsumerPair<>(onSuccess, onError);
        subscribe(observer);
        return observer;
    }

    /** subscribe with the two callbacks, under the name ChainedFunction2 uses. */
    @Override
    public final Disposable chain(ThrowingConsumer<? super T> onSuccess, ThrowingConsumer<? super Throwable> onError) {
        return subscribe(onSuccess, onError);
    }

    /**
     * Passes signals on, on the scheduler's thread when there is one (observeOn), else on the
     * thread they come on (subscribeOn, whose subscription task it holds). Disposing it disposes
     * the pending task and upstream.
     */
    public static final class ScheduledObserver<T> implements SingleObserver<T>, Disposable, Runnable {
        public final SingleObserver<? super T> downstream;
        public final Scheduler scheduler;
        public final AtomicReference<Disposable> task = new AtomicReference<>();
        public final AtomicReference<Disposable> upstream = new AtomicReference<>();
        public volatile boolean disposed;
        public T value;
        public Throwable error;

        public ScheduledObserver(SingleObserver<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        public void setTask(Disposable disposable) {
            task.set(disposable);
            if (disposed) {
                disposable.dispose();
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            upstream.set(disposable);
            if (disposed) {
                disposable.dispose();
            } else if (scheduler != null) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            value = t;
            deliver();
        }

        @Override
        public void onError(Throwable throwable) {
            error = throwable;
            deliver();
        }

        public void deliver() {
            if (scheduler == null) {
                run();
            } else if (!disposed) {
                setTask(scheduler.scheduleDirect(this));
            }
        }

        @Override
        public void run() {
            if (disposed && scheduler != null) {
                return;
            }
            if (error == null) {
                downstream.onSuccess(value);
            } else {
                downstream.onError(error);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            disposed = true;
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

    /** Calls the value or error callback once; after disposal neither is called. */
    public static final class ConsumerPair<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {
        public final ThrowingConsumer<? super T> onSuccess;
        public final ThrowingConsumer<? super Throwable> onError;
        public volatile boolean disposed;

        public ConsumerPair(ThrowingConsumer<? super T> onSuccess, ThrowingConsumer<? super Throwable> onError) {
            this.onSuccess = onSuccess;
            this.onError = onError;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (!compareAndSet(null, disposable) || disposed) {
                disposable.dispose();
            }
        }

        @Override
        public void onSuccess(T value) {
            if (disposed) {
                return;
            }
            disposed = true;
            try {
                onSuccess.accept(value);
            } catch (Throwable e) {
                uncaught(e);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (disposed) {
                return;
            }
            disposed = true;
            try {
                onError.accept(throwable);
            } catch (Throwable e) {
                uncaught(new CompositeException(throwable, e));
            }
        }

        public static void uncaught(Throwable e) {
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            disposed = true;
            Disposable d = getAndSet(null);
            if (d != null) {
                d.dispose();
            }
        }
    }
}
