package T_T.ixrarex.T_T;

import ixrarex.payment.Disposable;
import ixrarex.payment.Observer;

/**
 * Passes on the value at position index of the source (0 is the first) and then stops the source.
 * defaultValue stands for a source that ends before that position; these streams signal no end,
 * so it is kept for that case only.
 */
public final class ElementAtObservable<T> extends PollingObservable<T> {
    public final PollingObservable<T> source;
    public final long index;
    public final T defaultValue;

    public ElementAtObservable(PollingObservable<T> source, long index, T defaultValue) {
        this.source = source;
        this.index = index;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new ElementAtObserver<T>(observer, index));
    }

    public static final class ElementAtObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final long index;
        public long count;
        public Disposable upstream;
        public boolean done;

        public ElementAtObserver(Observer<? super T> downstream, long index) {
            this.downstream = downstream;
            this.index = index;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }
            if (count++ == index) {
                done = true;
                upstream.dispose();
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
