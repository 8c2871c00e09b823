/*
 * Emits only the element at a zero-based index of a source, then completes. subscribeActual wraps
 * each downstream observer in an ElementAtSubscriber, which counts items and disposes the upstream
 * on reaching the index. If the source ends first, it emits the default, signals an error or just
 * completes. The done flag lets only the first terminal event through.
 */
package ixrarex.payment;

import java.util.NoSuchElementException;

public final class ElementAtOperator<T> extends BaseSubscriber<T, T> {
    public final long index;

    public final T defaultValue;

    public final boolean errorOnFewer;


    public ElementAtOperator(Publisher<T> source, long index,
                      T defaultValue, boolean errorOnFewer) {
        super(source);
        this.index = index;
        this.defaultValue = defaultValue;
        this.errorOnFewer = errorOnFewer;
    }

    @Override
    public void subscribeActual(PaymentObserver<? super T> observer) {
        // Subscribes with the configured default and errorOnFewer, which decide how a short
        // source ends.
        source.subscribe(new ElementAtSubscriber<T>(observer, index, defaultValue, errorOnFewer));
    }

    public static final class ElementAtSubscriber<T>
            implements PaymentObserver<T>, Disposable {
        public final PaymentObserver<? super T> downstream;

        public final long targetIndex;

        public final T defaultValue;

        public final boolean errorOnFewer;

        public Disposable upstream;

        public long count;

        public boolean done;

        public ElementAtSubscriber(PaymentObserver<? super T> actual, long index, T defaultValue,
                            boolean errorOnFewer) {
            this.downstream = actual;
            this.targetIndex = index;
            this.defaultValue = defaultValue;
            this.errorOnFewer = errorOnFewer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only when validate accepts d is it stored and this subscriber handed downstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            // Example: with index 2, items 0 and 1 raise count to 2; the third item matches, so it
            // is emitted and followed by onComplete.
            long c = count;
            if (c == targetIndex) {
                done = true;
                // Disposing before emitting stops further items, and done drops any that still
                // arrive.
                upstream.dispose();

                downstream.onNext(t);
                downstream.onComplete();
                return;
            }

            count = c + 1;
        }

        @Override
        public void onError(Throwable t) {
            // After a terminal event, a late error goes to RxPlugins.reportError instead of
            // downstream.
            if (done) {
                RxPlugins.reportError(t);
                return;
            }
            done = true;

            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T v = defaultValue;
            // The source ended before the index. A null default with errorOnFewer gives
            // NoSuchElementException; otherwise a non-null default is emitted, and completion
            // follows either way.
            if (v == null && errorOnFewer) {
                downstream.onError(new NoSuchElementException());
            } else {
                if (v != null) {
                    downstream.onNext(v);
                }
                downstream.onComplete();
            }
        }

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
