/*
 * Turns a source into a stream that drops every item and passes on only its error or completion.
 * subscribeActual wraps the observer in WrappedObserver, which hands itself downstream as the
 * Disposable. Disposal and the disposed check go straight to the upstream Disposable received in
 * onSubscribe.
 */
package ixrarex.payment;

public final class ObservableWrapper2<T> extends BaseSubscriber<T, T> {

    public ObservableWrapper2(Publisher<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(PaymentObserver<? super T> observer) {
        source.subscribe(new WrappedObserver<>(observer));
    }

    public static final class WrappedObserver<T> implements PaymentObserver<T>, Disposable {

        public final PaymentObserver<? super T> downstream;

        public Disposable upstream;

        public WrappedObserver(PaymentObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        // Items are ignored; only the terminal events are forwarded.
        @Override
        public void onNext(T t) {
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.upstream = d;

            downstream.onSubscribe(this);
        }

        @Override
        public boolean isDisposed() {
            // upstream is set only in onSubscribe, so this must not be called before the source
            // has subscribed.
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
