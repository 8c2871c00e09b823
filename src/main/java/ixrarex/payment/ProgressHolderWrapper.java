package ixrarex.payment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import T_T.ixrarex.T_T.StepFunction;

/**
 * One value worked out in steps: the first step supplies it, and each then() maps the value to
 * the stream of the next step, whose first value is passed on. The first error ends the chain.
 */
public final class ProgressHolderWrapper<T> extends Observable<T> {

    /** The first step; null for a later one. */
    public final Supplier<? extends T> work;

    /** The steps before this one; null for the first. */
    public final Observable2<?> upstream;

    public final ThrowingFunction<Object, ? extends Observable2<? extends T>> step;

    public ProgressHolderWrapper(Supplier<? extends T> work) {
        this.work = work;
        this.upstream = null;
        this.step = null;
    }

    /** The same steps, subscribed to through another stream (see runOn). */
    public ProgressHolderWrapper(Observable2<? extends T> upstream) {
        this.work = null;
        this.upstream = upstream;
        this.step = null;
    }

    public ProgressHolderWrapper(Observable2<?> upstream, ThrowingFunction<Object, ? extends Observable2<? extends T>> step) {
        this.work = null;
        this.upstream = upstream;
        this.step = step;
    }

    /** The next step: its stream's first value becomes the chain's value. */
    @SuppressWarnings("unchecked")
    public <R> ProgressHolderWrapper<R> then(ThrowingFunction<? super T, ? extends Observable2<? extends R>> next) {
        return new ProgressHolderWrapper<R>(this, (ThrowingFunction<Object, ? extends Observable2<? extends R>>) (ThrowingFunction) next);
    }

    /** The next step given as a StepFunction; it must return a stream (an Observable2). */
    public <R> ProgressHolderWrapper<R> then(final StepFunction next) {
        return new ProgressHolderWrapper<R>(this, new ThrowingFunction<Object, Observable2<? extends R>>() {
            @Override
            @SuppressWarnings("unchecked")
            public Observable2<? extends R> apply(Object value) {
                return (Observable2<? extends R>) next.apply(value);
            }
        });
    }

    /** The whole chain runs on the scheduler's thread. */
    public ProgressHolderWrapper<T> runOn(Scheduler scheduler) {
        return new ProgressHolderWrapper<T>(executeOn(scheduler));
    }

    /**
     * Starts the chain: onDone runs once the last step has given its value, onError gets the first
     * error. Disposing the result stops the step that is running.
     */
    public Disposable start(final Runnable onDone, ThrowingConsumer<? super Throwable> onError) {
        return consume(new ThrowingConsumer<T>() {
            @Override
            public void accept(T value) {
                onDone.run();
            }
        }, onError);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribeActual(Observer<? super T> observer) {
        if (work != null) {
            FlagDisposable flag = new FlagDisposable();
            observer.onSubscribe(flag);
            T value;
            try {
                value = work.get();
            } catch (Throwable e) {
                if (!flag.isDisposed()) {
                    observer.onError(e);
                }
                return;
            }
            if (!flag.isDisposed()) {
                observer.onNext(value);
            }
            return;
        }
        if (step == null) {
            ((Observable2<T>) upstream).subscribe(observer);
            return;
        }
        StepObserver<T> parent = new StepObserver<>(observer, step);
        observer.onSubscribe(parent);
        upstream.subscribe((Observer) parent);
    }

    public static final class FlagDisposable extends AtomicBoolean implements Disposable {
        @Override
        public boolean isDisposed() {
            return get();
        }

        @Override
        public void dispose() {
            set(true);
        }
    }

    /**
     * Takes the first value of the steps before, maps it to the next stream and passes that
     * stream's first value on. The reference holds whichever stage is running, so dispose stops it.
     */
    public static final class StepObserver<T> extends AtomicReference<Disposable> implements Observer<Object>, Disposable {
        public final Observer<? super T> downstream;
        public final ThrowingFunction<Object, ? extends Observable2<? extends T>> step;
        public final AtomicBoolean done = new AtomicBoolean();
        public volatile boolean disposed;

        public StepObserver(Observer<? super T> downstream, ThrowingFunction<Object, ? extends Observable2<? extends T>> step) {
            this.downstream = downstream;
            this.step = step;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            replace(disposable);
        }

        @Override
        public void onNext(Object value) {
            // Only the first value counts; the earlier stage is stopped once it has given it.
            if (disposed || done.getAndSet(true)) {
                return;
            }
            Disposable previous = get();
            if (previous != null) {
                previous.dispose();
            }
            Observable2<? extends T> next;
            try {
                next = step.apply(value);
                if (next == null) {
                    throw new NullPointerException("The step returned no stream");
                }
            } catch (Throwable e) {
                downstream.onError(e);
                return;
            }
            next.subscribe(new InnerObserver<T>(this));
        }

        @Override
        public void onError(Throwable throwable) {
            if (disposed || done.getAndSet(true)) {
                return;
            }
            downstream.onError(throwable);
        }

        public void replace(Disposable disposable) {
            set(disposable);
            if (disposed) {
                disposable.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            disposed = true;
            Disposable current = get();
            if (current != null) {
                current.dispose();
            }
        }
    }

    public static final class InnerObserver<T> implements Observer<T> {
        public final StepObserver<T> parent;
        public final AtomicBoolean done = new AtomicBoolean();

        public InnerObserver(StepObserver<T> parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            parent.replace(disposable);
        }

        @Override
        public void onNext(T value) {
            if (parent.disposed || done.getAndSet(true)) {
                return;
            }
            // The stream may go on (an interval, say): it is stopped after its first value.
            Disposable current = parent.get();
            if (current != null) {
                current.dispose();
            }
            parent.downstream.onNext(value);
        }

        @Override
        public void onError(Throwable throwable) {
            if (parent.disposed || done.getAndSet(true)) {
                return;
            }
            parent.downstream.onError(throwable);
        }
    }
}
