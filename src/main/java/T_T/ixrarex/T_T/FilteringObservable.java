/*
 * Wraps each subscriber in a FilterObserver that is subscribed to the source, so every value is
 * run through the predicate and only the ones it accepts reach downstream. A predicate that throws
 * disposes the source and becomes an error. After any error, done is set and later values and
 * errors are dropped.
 */
package T_T.ixrarex.T_T;

import ixrarex.payment.Disposable;
import ixrarex.payment.Observer;
import ixrarex.payment.Predicate;

/**
 * Passes on only the values that the predicate accepts.
 */
public final class FilteringObservable<T> extends PollingObservable<T> {
    public final PollingObservable<T> source;
    public final Predicate<? super T> predicate;

    public FilteringObservable(PollingObservable<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new FilterObserver<T>(observer, predicate));
    }

    public static final class FilterObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final Predicate<? super T> predicate;
        public Disposable upstream;
        public boolean done;

        public FilterObserver(Observer<? super T> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            upstream = disposable;
            // Downstream gets this observer as its disposable, so disposing from downstream
            // reaches the source through dispose.
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T value) {
            // Set by onError, including an error from a throwing predicate, so values the source
            // still sends after that are ignored.
            if (done) {
                return;
            }
            boolean passes;
            try {
                passes = predicate.test(value);
            } catch (Throwable e) {
                // The source is disposed before the error goes on, so it stops emitting into an
                // observer that has failed.
                upstream.dispose();
                onError(e);
                return;
            }
            if (passes) {
                downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (done) {
                return;
            }
            done = true;
            downstream.onError(throwable);
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
