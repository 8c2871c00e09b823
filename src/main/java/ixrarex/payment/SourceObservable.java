/*
 * Adapts an Observable4 into an AbstractSource. Each subscription wraps the downstream
 * BaseResolver in a SourceSubscriber, which forwards items, errors and completion unchanged. The
 * SourceSubscriber presents itself to the downstream as a Subscription whose cancel disposes the
 * upstream. request does nothing, so downstream demand never limits emission.
 */
package ixrarex.payment;

public final class SourceObservable<T> extends AbstractSource<T> {
    public final Observable4<T> source;

    public SourceObservable(Observable4<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(BaseResolver<? super T> subscriber) {
        this.source.subscribe(new SourceSubscriber<>(subscriber));
    }


    public static final class SourceSubscriber<T> implements PaymentObserver<T>, Subscription {
        public Disposable subscription;
        public final BaseResolver<? super T> downstream;

        @Override
        public void onError(Throwable th) {
            downstream.onError(th);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable subscription) {
            // The upstream disposable is stored before the downstream is notified, so a cancel
            // made from inside the downstream's onSubscribe can reach it.
            this.subscription = subscription;
            downstream.onSubscribe(this);
        }

        @Override
        public void cancel() {
            subscription.dispose();
        }

        @Override
        public void request(long value) {

        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }


        public SourceSubscriber(BaseResolver<? super T> downstream) {
            this.downstream = downstream;
        }
    }
}
