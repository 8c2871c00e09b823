/*
 * Wraps a single-value source so that a given action runs once after the observer receives its
 * success or error, or after the subscription is disposed, whichever comes first. Each
 * subscription gets its own DoFinallyObserver, which forwards events downstream and keeps the
 * upstream disposable.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

public final class MaybeDoFinally<T> extends Single<T> {
    public final SingleSource<T> source;
    public final ThrowingRunnable onFinally;

    public MaybeDoFinally(SingleSource<T> parent, ThrowingRunnable onFinally) {
        this.source = parent;
        this.onFinally = onFinally;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new DoFinallyObserver<>(observer, onFinally));
    }

    public static final class DoFinallyObserver<T> extends AtomicInteger implements SingleObserver<T>, Disposable {

        public final SingleObserver<? super T> downstream;
        public final ThrowingRunnable onFinally;
        public Disposable upstream;

        public DoFinallyObserver(SingleObserver<? super T> actual, ThrowingRunnable onFinally) {
            this.downstream = actual;
            this.onFinally = onFinally;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only when validate accepts d is it stored and this observer passed downstream.
            // Downstream disposal then goes through dispose and runFinally.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            // Downstream is called first, so the action runs only after the value has been
            // delivered; onError below follows the same order.
            downstream.onSuccess(t);
            runFinally();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
            runFinally();
        }

        @Override
        public void dispose() {
            upstream.dispose();
            runFinally();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        public void runFinally() {
            // The count moves from 0 to 1 only once, so a dispose racing a success still runs the
            // action a single time. An exception from the action goes through throwIfFatal and
            // then to RxPlugins.onError, not to the caller.
            if (compareAndSet(0, 1)) {
                try {
                    onFinally.run();
                } catch (Throwable ex) {
                    ErrorReporter.throwIfFatal(ex);
                    RxPlugins.onError(ex);
                }
            }
        }
    }
}
