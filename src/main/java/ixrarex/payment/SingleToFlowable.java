/*
 * Each subscriber is wrapped in a nested observer that forwards the subscription handle and any
 * error unchanged to the PaymentObserver.
 */
package ixrarex.payment;

/**
 * A single-value Observable as an Observable4 stream: its value is followed by completion, its
 * error ends the stream.
 */
public final class SingleToFlowable<T> extends Observable4<T> {
    public final Observable<T> source;

    public SingleToFlowable(Observable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(PaymentObserver<? super T> downstream) {
        source.subscribe(new SingleObserver<T>(downstream));
    }

    /**
     * This nested class shares its name with the package's SingleObserver interface, but it
     * implements Observer.
     */
    public static final class SingleObserver<T> implements Observer<T> {
        public final PaymentObserver<? super T> downstream;

        public SingleObserver(PaymentObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onNext(T value) {
            // Completion is sent right after the value, so the source is expected to emit only
            // once.
            downstream.onNext(value);
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }
    }
}
