/*
 * Stream operator that passes items downstream while the predicate accepts them and ends the
 * stream at the first item it rejects. subscribeActual wraps each downstream observer in a
 * FilterObserver and subscribes that to the source. The observer is handed downstream as its
 * Disposable, so disposing downstream disposes the upstream. A done flag lets at most one terminal
 * event reach downstream.
 */
package ixrarex.payment;

public final class ObservableFilter<T> extends BaseSubscriber<T, T> {
    public final ValuePredicate<? super T> predicate;

    public ObservableFilter(Publisher<T> source, ValuePredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override public void subscribeActual(PaymentObserver<? super T> o) {
        source.subscribe(new FilterObserver<>(o, predicate));
    }

    public static final class FilterObserver<T> implements PaymentObserver<T>, Disposable {
        public final PaymentObserver<? super T> downstream;
        public final ValuePredicate<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public FilterObserver(PaymentObserver<? super T> downstream, ValuePredicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override public void onSubscribe(Disposable d) {
            // Only when DisposableHelper.validate accepts d is it stored and downstream told of
            // the subscription.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override public void onNext(T t) {
            // Items arriving after the stream has ended are dropped.
            if (done) {
                return;
            }

            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // An error that throwIfFatal lets through cancels the source and goes downstream
                // via onError, which also sets done.
                ErrorReporter.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            // the first rejected item completes the stream
            if (!b) {
                // done is set before disposing, so anything the source still emits is ignored.
                done = true;
                upstream.dispose();
                downstream.onComplete();
                return;
            }

            downstream.onNext(t);
        }

        @Override public void onError(Throwable t) {
            if (done) {
                // A second error after termination cannot go downstream, so it goes to
                // RxPlugins.onError instead.
                RxPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
        }

        /**
         * Disposal goes straight to upstream; it does not set done.
         */
        @Override public void dispose() {
            upstream.dispose();
        }

        @Override public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
