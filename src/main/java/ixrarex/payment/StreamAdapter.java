/*
 * Each subscription subscribes the wrapped source anew, through a fresh AdapterObserver that
 * relays the source's events to the downstream observer. The source's disposable is handed
 * straight down, so disposing downstream disposes the source's subscription.
 */
package ixrarex.payment;

/**
 * A Single as an Observable4 stream: its value is followed by completion, its error ends the
 * stream.
 */
public final class StreamAdapter<T> extends Observable4<T> {
    public final SingleSource<? extends T> source;

    public StreamAdapter(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(PaymentObserver<? super T> observer) {
        source.subscribe(new AdapterObserver<T>(observer));
    }

    public static final class AdapterObserver<T> implements SingleObserver<T> {
        public final PaymentObserver<? super T> downstream;

        public AdapterObserver(PaymentObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override
        public void onSuccess(T value) {
            // The value goes out before completion; a downstream that stops at onComplete would
            // otherwise lose it.
            downstream.onNext(value);
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }
    }
}
