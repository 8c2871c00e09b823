/*
 * A Single that waits for source's value, passes it to mapper to get a second SingleSource, and
 * relays that source's success or error to the observer. FlatMapObserver is itself the
 * AtomicReference that holds the current Disposable. It first holds the upstream one from
 * onSubscribe, and the inner observer later writes into the same reference. dispose and isDisposed
 * therefore act on whichever Disposable was stored last.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleFlatMap<T, R> extends Single<R> {

    public final ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper;

    public final SingleSource<? extends T> source;

    public SingleFlatMap(SingleSource<? extends T> source, ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper) {
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super R> observer) {
        source.subscribe(new FlatMapObserver<>(observer, mapper));
    }

    public static final class FlatMapObserver<T, R>
            extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable {

        public final SingleObserver<? super R> downstream;

        public final ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper;

        public FlatMapObserver(SingleObserver<? super R> observer, ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper) {
            this.downstream = observer;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The downstream sees onSubscribe only when setOnce returns true, and it gets this
            // observer as its Disposable.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            SingleSource<? extends R> source;
            try {
                // A null from mapper becomes a NullPointerException with this message. Like any
                // exception that mapper throws, it goes to onError after
                // ErrorReporter.throwIfFatal has seen it.
                source = Objects.requireNonNull(mapper.apply(value), "The single returned by the mapper is null");
            } catch (Throwable e) {
                ErrorReporter.throwIfFatal(e);
                downstream.onError(e);
                return;
            }

            // If the observer was disposed while mapper ran, the inner source is never subscribed
            // and downstream gets no further signal.
            if (!isDisposed()) {
                source.subscribe(new InnerObserver<>(this, downstream));
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        public static final class InnerObserver<R> implements SingleObserver<R> {

            public final AtomicReference<Disposable> parentRef;

            public final SingleObserver<? super R> downstream;

            public InnerObserver(AtomicReference<Disposable> parentRef, SingleObserver<? super R> downstream) {
                this.parentRef = parentRef;
                this.downstream = downstream;
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The inner Disposable goes through replace into the parent's reference, the same
                // one that FlatMapObserver reads in dispose and isDisposed.
                DisposableHelper.replace(parentRef, d);
            }

            @Override
            public void onSuccess(R value) {
                downstream.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }
        }
    }
}
