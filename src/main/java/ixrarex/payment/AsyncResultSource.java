/*
 * Adapts a callback-style source into a Single. Each subscription builds a fresh Emitter, hands it
 * to the observer, then runs the source with it. An exception thrown by the source passes through
 * ErrorReporter.throwIfFatal and is then reported as an error on that same emitter.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Single over a callback-style ValueEmitter: each subscriber runs the emitter once, and the first
 * value or error it reports ends the stream (the Single form of SingleCreate).
 */
public final class AsyncResultSource<T> extends Single<T> {
    public final ValueEmitter<T> source;

    public AsyncResultSource(ValueEmitter<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        Emitter<T> emitter = new Emitter<>(observer);
        // The observer gets the disposable before the source runs, so it can dispose before any
        // value arrives.
        observer.onSubscribe(emitter);
        try {
            source.subscribe(emitter);
        } catch (Throwable e) {
            ErrorReporter.throwIfFatal(e);
            emitter.onError(e);
        }
    }

    /**
     * Holds the emitter's current resource; DISPOSED marks it ended or disposed, after which
     * nothing more reaches the observer.
     */
    public static final class Emitter<T> extends AtomicReference<Disposable> implements ResultCallback2<T>, Disposable {
        public final SingleObserver<? super T> observer;

        public Emitter(SingleObserver<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onSuccess(T value) {
            // A plain read skips the atomic swap once the emitter has already ended.
            if (get() == DisposableHelper.DISPOSED) {
                return;
            }
            // getAndSet lets only one of racing onSuccess or onError calls win; the loser sees
            // DISPOSED as the previous value and returns.
            Disposable previous = getAndSet(DisposableHelper.DISPOSED);
            if (previous == DisposableHelper.DISPOSED) {
                return;
            }
            try {
                // A null value becomes a NullPointerException error, because a Single may not
                // succeed with null.
                if (value == null) {
                    observer.onError(new NullPointerException("onSuccess called with null"));
                } else {
                    observer.onSuccess(value);
                }
            } finally {
                // The resource stored by setSubscription is released only after the observer has
                // been told, and still released if the observer throws.
                if (previous != null) {
                    previous.dispose();
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            Throwable error = throwable == null ? new NullPointerException("onError called with null") : throwable;
            Disposable previous;
            // An error arriving after the end cannot reach the observer, so it goes to
            // RxPlugins.onError instead of being dropped silently.
            if (get() == DisposableHelper.DISPOSED || (previous = getAndSet(DisposableHelper.DISPOSED)) == DisposableHelper.DISPOSED) {
                RxPlugins.onError(error);
                return;
            }
            try {
                observer.onError(error);
            } finally {
                if (previous != null) {
                    previous.dispose();
                }
            }
        }

        @Override
        public boolean isCancelled() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void setSubscription(Disposable disposable) {
            Disposable current;
            // The loop retries when another thread changed the resource between get and
            // compareAndSet; once DISPOSED, the new resource is disposed at once instead of
            // stored.
            do {
                current = get();
                if (current == DisposableHelper.DISPOSED) {
                    DisposableHelper.disposeResource(disposable);
                    return;
                }
            } while (!compareAndSet(current, disposable));
            // The replaced resource is disposed, so at most one resource is held at a time.
            if (current != null) {
                current.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return isCancelled();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }
    }
}
