/*
 * Bridges a callback-style Subscriber into an Observable4. Each subscription wraps the downstream
 * observer in an ObserverImpl and hands that wrapper to the downstream as its Disposable. The
 * source then pushes next, error and complete through the wrapper. Each signal is delivered only
 * while isDisposed is false, and error and complete dispose the wrapper on the way out.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableCreate<T> extends Observable4<T> {
    public final Subscriber<T> source;

    public ObservableCreate(Subscriber<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(PaymentObserver<? super T> downstream) {
        ObserverImpl<T> parent = new ObserverImpl<>(downstream);
        // onSubscribe comes first, so the downstream holds the Disposable before the source can
        // emit anything.
        downstream.onSubscribe(parent);
        try {
            source.subscribe(parent);
        } catch (Throwable ex) {
            // throwIfFatal runs first; any other throwable from the source becomes an error signal
            // on the wrapper.
            ErrorReporter.throwIfFatal(ex);
            parent.error(ex);
        }
    }

    public static final class ObserverImpl<T>
            extends AtomicReference<Disposable>
            implements TypedMarker3<T>, Disposable {

        public final PaymentObserver<? super T> downstream;

        public ObserverImpl(PaymentObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        public void next(T t) {
            if (!isDisposed()) {
                downstream.onNext(t);
            }
        }

        public void error(Throwable t) {
            boolean result = false;
            if (!isDisposed()) {
                try {
                    downstream.onError(t);
                } finally {
                    // Disposal sits in finally, so it happens even if onError throws.
                    DisposableHelper.dispose(this);
                }
                result = true;
            }

            // An error that arrives after disposal is passed to RxPlugins.onError instead of the
            // downstream.
            if (!result) {
                RxPlugins.onError(t);
            }
        }

        public void complete() {
            if (!isDisposed()) {
                try {
                    downstream.onComplete();
                } finally {
                    DisposableHelper.dispose(this);
                }
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public String toString() {
            return String.format("%s{%s}", ObserverImpl.class.getSimpleName(), super.toString());
        }
    }
}
