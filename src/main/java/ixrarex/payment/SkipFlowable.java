/*
 * Passes on at most the first limit items from the source and then completes, disposing the
 * upstream.
 */
package ixrarex.payment;

public final class SkipFlowable<T> extends BaseSubscriber<T, T> {
    public final long limit;

    public SkipFlowable(Publisher<T> source, long n) {
        super(source);
        this.limit = n;
    }

    @Override
    public void subscribeActual(PaymentObserver<? super T> observer) {
        // Each subscription gets its own SkipSubscriber with a fresh countdown.
        source.subscribe(new SkipSubscriber<>(observer, limit));
    }

    public static final class SkipSubscriber<T> implements PaymentObserver<T>, Disposable {
        public final PaymentObserver<? super T> downstream;

        public Disposable upstream;

        /**
         * Items still allowed through. It goes negative after the last one, but done stops any
         * further use.
         */
        public long remaining;

        /**
         * Set once a terminal event is sent, so later signals are dropped or reported globally.
         */
        public boolean done;

        public SkipSubscriber(PaymentObserver<? super T> actual, long n) {
            this.downstream = actual;
            this.remaining = n;
        }

        @Override
        public void onSubscribe(Disposable s) {
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                // A limit of 0 emits nothing. The upstream is disposed at once, and the downstream
                // is handed to EmptyDisposable.complete instead of subscribing to this.
                if (remaining == 0) {
                    done = true;
                    s.dispose();
                    EmptyDisposable.complete(downstream);
                } else {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            // With limit 2: the first item sees r = 2 and leaves 1; the second sees r = 1 and
            // leaves 0, is emitted, then triggers completion.
            long r = remaining;
            remaining = r - 1;
            // The check uses r, the count before the decrement, so exactly limit items get
            // through.
            if (r > 0) {
                // the last allowed item completes the sequence
                boolean last = remaining == 0;
                downstream.onNext(t);
                if (last) {
                    // Completes right after the last allowed item instead of waiting for the
                    // source to finish.
                    onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error that arrives after termination cannot reach the downstream, so it goes to
            // RxPlugins.onError.
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;
            // The upstream is disposed before the downstream hears of the error, so the source
            // stops first.
            upstream.dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                upstream.dispose();
                downstream.onComplete();
            }
        }

        /**
         * Forwards to the upstream; it does not set done.
         */
        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

    }

}
