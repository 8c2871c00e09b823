/*
 * Each subscriber gets its own SingleElementObserver, which subscribes to the Publisher and keeps
 * the first element until the stream ends. Only at completion does it emit a result, either that
 * element or the default. Its done flag makes sure the Single observer gets at most one terminal
 * signal.
 */
package ixrarex.payment;

import java.util.NoSuchElementException;

/**
 * The only element of an Observable4 stream as a Single: a second element is an error, and a stream
 * that completes empty gives the default value, or NoSuchElementException when there is none.
 */
public final class SingleElementResult<T> extends Single<T> {
    public final Publisher<T> source;
    public final T defaultValue;

    public SingleElementResult(Publisher<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleElementObserver<>(observer, defaultValue));
    }

    public static final class SingleElementObserver<T> implements PaymentObserver<T>, Disposable {
        public final SingleObserver<? super T> downstream;
        public final T defaultValue;
        public Disposable upstream;
        public T value;
        public boolean done;

        public SingleElementObserver(SingleObserver<? super T> downstream, T defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream handle is stored, and downstream is given this observer, only when
            // validate accepts d against the one already held.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            // A non-null value means an element already arrived, so this call is the second one.
            // The source is disposed and the error is sent at once, without waiting for
            // completion.
            if (value != null) {
                done = true;
                upstream.dispose();
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            value = t;
        }

        @Override
        public void onError(Throwable e) {
            // After a terminal signal, a late error goes to RxPlugins instead of downstream.
            if (done) {
                RxPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // If 5 arrived, 5 is delivered. If the stream completed empty with a default of 0, 0
            // is delivered. If it completed empty with a null default, NoSuchElementException is
            // delivered.
            T v = value != null ? value : defaultValue;
            value = null;
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }

        @Override
        public boolean isDisposed() {
            // Both methods act on upstream, so they assume onSubscribe has already run.
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
