/*
 * Resubscribes to the source after each error for as long as the handler answers true, and
 * otherwise ends the stream with the error. subscribeActual builds a RetryObserver, hands it to
 * downstream as its Disposable, and only then starts the first subscription through subscribeNext.
 * Items and completion pass straight through. Each error increments the shared retry count before
 * the handler sees it. The observer's own atomic counter lets subscribeNext be entered again from
 * inside source.subscribe, which happens when a source fails while being subscribed, without
 * nesting calls.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the source again after an error for as long as the handler, given the number of
 * the retry (1 for the first) and the error, answers true; otherwise the error is passed on.
 */
public final class RetryWhenStream<T> extends BaseSubscriber<T, T> {
    public final ThrowingBiPredicate<? super Integer, ? super Throwable> handler;

    public RetryWhenStream(Publisher<T> source, ThrowingBiPredicate<? super Integer, ? super Throwable> handler) {
        super(source);
        this.handler = handler;
    }

    @Override
    public void subscribeActual(PaymentObserver<? super T> observer) {
        RetryObserver<T> parent = new RetryObserver<>(observer, handler, source);
        // Downstream receives the Disposable before the source is subscribed, so a dispose made
        // here is seen by the check at the top of the loop.
        observer.onSubscribe(parent);
        parent.subscribeNext();
    }

    /**
     * The counter makes resubscription a loop instead of a recursion when the source fails while it
     * is being subscribed.
     */
    public static final class RetryObserver<T> extends AtomicInteger implements PaymentObserver<T>, Disposable {
        public final PaymentObserver<? super T> downstream;
        public final ThrowingBiPredicate<? super Integer, ? super Throwable> handler;
        public final Publisher<T> source;
        public final AtomicReference<Disposable> upstream = new AtomicReference<>();
        /**
         * Counts errors over the whole life of the observer and is never reset, so the handler
         * sees 1, 2, 3 and so on, even when items arrived between failures.
         */
        public int retries;

        public RetryObserver(PaymentObserver<? super T> downstream,
                             ThrowingBiPredicate<? super Integer, ? super Throwable> handler, Publisher<T> source) {
            this.downstream = downstream;
            this.handler = handler;
            this.source = source;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Each new subscription's Disposable takes the place of the previous one, so dispose
            // and isDisposed act on the current subscription.
            DisposableHelper.replace(upstream, d);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            boolean retry;
            try {
                retry = handler.test(++retries, e);
            } catch (Throwable ex) {
                ErrorReporter.throwIfFatal(ex);
                // A throwing handler ends the stream with the source's error and the handler's
                // error together, and no retry is made.
                downstream.onError(new CompositeException(e, ex));
                return;
            }
            if (retry) {
                subscribeNext();
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        public void subscribeNext() {
            // Only the call that moves the counter from 0 runs the loop. A nested call only
            // increments it. For example, a source fails inside subscribe and the handler answers
            // true: the counter goes 1 to 2, and the inner call returns. Back here, addAndGet(-1)
            // leaves 1, so the loop subscribes again. If that subscription does not fail at once,
            // addAndGet(-1) gives 0 and the loop ends.
            if (getAndIncrement() == 0) {
                int missed = 1;
                do {
                    if (isDisposed()) {
                        return;
                    }
                    source.subscribe(this);
                    missed = addAndGet(-missed);
                } while (missed != 0);
            }
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(upstream.get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(upstream);
        }
    }
}
