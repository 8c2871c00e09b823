/*
 * Emits each element of an Iterable to an observer and then completes. A failure from iterator(),
 * hasNext() or next() becomes onError, after throwIfFatal has rethrown fatal errors. An empty
 * iterable gives onSubscribe with the empty disposable, followed by onComplete. Otherwise an
 * IterableEmitter is passed to onSubscribe. If the observer requested fusion there,
 * subscribeActual returns and the observer pulls elements through poll; if not, the loop pushes
 * them.
 */
package ixrarex.payment;

import java.util.Iterator;
import java.util.Objects;

public final class IterableObservable<T> extends Observable4<T> {

    public final Iterable<? extends T> source;

    @Override
    public void subscribeActual(PaymentObserver<? super T> observer) {
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        Iterator<? extends T> iterator;
        boolean hasNext;

        // Each failure before the emitter exists still calls onSubscribe first, with the empty
        // disposable, so the observer sees onSubscribe before onError on every path.
        try {
            iterator = this.source.iterator();
        } catch (Throwable th) {
            ErrorReporter.throwIfFatal(th);
            observer.onSubscribe(emptyDisposable);
            observer.onError(th);
            return;
        }

        try {
            hasNext = iterator.hasNext();
        } catch (Throwable th2) {
            ErrorReporter.throwIfFatal(th2);
            observer.onSubscribe(emptyDisposable);
            observer.onError(th2);
            return;
        }

        if (!hasNext) {

            observer.onSubscribe(emptyDisposable);
            observer.onComplete();

        } else {
            IterableEmitter<T> emitter = new IterableEmitter<>(observer, iterator);

            // The observer may call requestFusion inside onSubscribe. fused is read right after
            // this call returns, so a request made later does not stop the push loop.
            observer.onSubscribe(emitter);

            // In fused mode the consumer pulls values through poll() instead
            if (!emitter.fused) {

                while (true) {
                    // Cancellation is checked before each next() and again after each onNext, so a
                    // dispose made from inside onNext stops further emission.
                    if (emitter.cancelled) {
                        return;
                    }

                    T value;
                    try {
                        value = emitter.iterator.next();
                        // A null element is reported through onError instead of being passed to
                        // onNext.
                        Objects.requireNonNull(value, "The iterator returned a null value");
                    } catch (Throwable th3) {
                        ErrorReporter.throwIfFatal(th3);
                        emitter.downstream.onError(th3);
                        return;
                    }

                    emitter.downstream.onNext(value);
                    if (emitter.cancelled) {
                        return;
                    }

                    boolean hasNextValue;
                    try {
                        hasNextValue = emitter.iterator.hasNext();
                    } catch (Throwable th4) {
                        ErrorReporter.throwIfFatal(th4);
                        emitter.downstream.onError(th4);
                        return;
                    }

                    if (!hasNextValue) {
                        // Checked again because dispose may have happened while hasNext() was
                        // running.
                        if (!emitter.cancelled) {
                            emitter.downstream.onComplete();
                        }
                        return;
                    }
                }
            }
        }
    }

    public IterableObservable(Iterable<? extends T> iterable) {
        this.source = iterable;
    }

    public static final class IterableEmitter<T> implements QueueDisposable<T> {

        public final PaymentObserver<? super T> downstream;
        public final Iterator<? extends T> iterator;
        /**
         * Volatile so that a dispose made on another thread is seen by the emitting loop.
         */
        public volatile boolean cancelled;
        /**
         * Set once poll finds no next element or once clear is called. After that, poll returns
         * null and isEmpty returns true.
         */
        public boolean done;
        /**
         * The first poll calls next() without calling hasNext(), because subscribeActual already
         * saw hasNext() return true. For [a, b], the calls return a, then b, then null, and the
         * third call sets done.
         */
        public boolean started;
        public boolean fused;

        public IterableEmitter(PaymentObserver<? super T> downstream, Iterator<? extends T> iterator) {
            this.downstream = downstream;
            this.iterator = iterator;
        }

        /**
         * Exceptions from the iterator are not caught here and reach the caller of poll.
         */
        @Override
        public T poll() {
            if (done) {
                return null;
            }

            boolean hasNext;
            T value;
            if (started) {
                hasNext = iterator.hasNext();

                if (!hasNext) {
                    done = true;
                    return null;
                }
            } else {
                started = true;
            }

            value = iterator.next();
            Objects.requireNonNull(value, "The iterator returned a null value");
            return value;
        }

        @Override
        public boolean isEmpty() {
            return done;
        }

        @Override
        public void clear() {
            done = true;
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void dispose() {
            cancelled = true;
        }

        @Override
        public int requestFusion(int i) {
            // Only bit 1 of the requested mode is granted. A request of 3 gets 1 and sets fused,
            // while a request of 2 gets 0, which means no fusion.
            if ((i & 1) != 0) {
                fused = true;
                return 1;
            }

            return 0;
        }
    }
}
