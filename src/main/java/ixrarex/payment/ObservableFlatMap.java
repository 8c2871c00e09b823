/*
 * Maps each item from a source to an inner publisher and emits the inner items in order, with only
 * one inner publisher subscribed at a time. FlatMapObserver queues incoming items and drains them:
 * while no inner source is active, it polls one item, maps it and subscribes the shared
 * InnerObserver. That observer's completion clears the active flag and drains again. The
 * AtomicInteger count lets only one thread drain at a time, and calls that arrive mid-drain raise
 * the count so the loop runs again. Errors from the source, the mapper, polling or an inner source
 * dispose the chain and go downstream.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableFlatMap<T, U> extends BaseSubscriber<T, U> {
    public final ThrowingFunction<? super T, ? extends Publisher<? extends U>> mapper;
    public final int bufferSize;

    public ObservableFlatMap(Publisher<T> source, final ThrowingFunction<? super T, ? extends Publisher<? extends U>> mapper, int bufferSize, FlushMode flushMode) {
        super(source);
        this.mapper = mapper;
        // The buffer holds at least 8 items: a request for 2 gives 8, and a request for 128 gives
        // 128.
        this.bufferSize = Math.max(8, bufferSize);
    }

    @Override
    public void subscribeActual(PaymentObserver<? super U> s) {
        // A true result from tryScalarSubscribe ends the subscription here, and no queueing
        // observer is built.
        if (ErrorReporter.tryScalarSubscribe(source, s, mapper)) {
            return;
        }

        SerializedObserver<U> pl = new SerializedObserver<>(s);
        source.subscribe(new FlatMapObserver<>(pl, mapper, bufferSize));
    }

    public static final class FlatMapObserver<T, U> extends AtomicInteger implements PaymentObserver<T>, Disposable {
        public final PaymentObserver<? super U> downstream;
        public final ThrowingFunction<? super T, ? extends Publisher<? extends U>> mapper;
        /**
         * Used only as the capacity of the SpscQueue built when the source does not fuse.
         */
        public final int maxConcurrency;

        public volatile boolean cancelled;

        /**
         * One InnerObserver is reused for every inner publisher, because only one is subscribed at
         * a time.
         */
        public final InnerObserver<U> inner;

        /**
         * Either the fused source itself or a SpscQueue sized by maxConcurrency; onNext offers to
         * it only in mode 0.
         */
        public PollSource<T> queue;

        public Disposable upstream;

        public volatile boolean done;

        public volatile boolean active;

        /**
         * 0: items arrive through onNext and are offered to the queue. 1: the fused queue already
         * holds everything, so done is set and drained at once. 2: the source fills the fused
         * queue itself, and onNext only triggers a drain.
         */
        public int sourceMode;

        public FlatMapObserver(PaymentObserver<? super U> actual,
                        ThrowingFunction<? super T, ? extends Publisher<? extends U>> mapper, int maxConcurrency) {
            this.downstream = actual;
            this.mapper = mapper;
            this.maxConcurrency = maxConcurrency;
            this.inner = new InnerObserver<>(actual, this);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                if (d instanceof ResultSource2) {
                    @SuppressWarnings("unchecked")
					ResultSource2<T> f = (ResultSource2<T>) d;

                    // Fusion is requested with mode 3; a reply of 1 or 2 selects how items reach
                    // the queue, and any other reply falls through to a private SpscQueue.
                    int m = f.requestFusion(3);
                    if (m == 1) {
                        sourceMode = m;
                        queue = f;
                        done = true;

                        downstream.onSubscribe(this);

                        drain();
                        return;
                    }
                    if (m == 2) {
                        sourceMode = m;
                        queue = f;

                        downstream.onSubscribe(this);

                        return;
                    }
                }

                queue = new SpscQueue<>(maxConcurrency);

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            // In mode 2 the item is already in the fused queue, so t is not offered and drain
            // polls it from there.
            if (sourceMode == 0) {
                queue.offer(t);
            }
            drain();
        }

        @Override
        public void onError(Throwable t) {
            // A second terminal error cannot go downstream, so it is handed to RxPlugins.onError
            // instead.
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;
            dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            drain();
        }

        @Override
        public void dispose() {
            cancelled = true;
            DisposableHelper.dispose(inner);
            upstream.dispose();
            // The queue is cleared here only if no drain is running; otherwise the running drain
            // sees cancelled and clears it itself.
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        public void drain() {
            // The first caller drains and later callers only raise the count. Three racing onNext
            // calls make the count 3, so the loop runs three passes before decrementAndGet reaches
            // 0.
            if (getAndIncrement() != 0) {
                return;
            }

            for (;;) {
                if (cancelled) {
                    queue.clear();
                    return;
                }
                // While an inner publisher is active nothing is polled; its onComplete clears
                // active and calls drain again.
                if (!active) {
                    // done is read before polling, so an empty queue ends the stream only if the
                    // source had already finished before the poll.
                    boolean d = done;

                    T t;

                    try {
                        t = queue.poll();
                    } catch (Throwable ex) {
                        ErrorReporter.throwIfFatal(ex);
                        dispose();
                        queue.clear();
                        downstream.onError(ex);
                        return;
                    }

                    boolean empty = t == null;

                    if (d && empty) {
                        // Setting cancelled makes any later drain clear the queue and return
                        // without emitting after onComplete.
                        cancelled = true;
                        downstream.onComplete();
                        return;
                    }

                    if (!empty) {
                        Publisher<? extends U> p;

                        try {
                            p = Objects.requireNonNull(mapper.apply(t), "The mapper returned a null ObservableSource");
                        } catch (Throwable ex) {
                            ErrorReporter.throwIfFatal(ex);
                            dispose();
                            queue.clear();
                            downstream.onError(ex);
                            return;
                        }

                        // active is set before subscribing because the inner source may complete
                        // during subscribe. The re-entrant drain then only raises the count, and
                        // this loop makes another pass and polls the next item.
                        active = true;
                        p.subscribe(inner);
                    }

                }

                if (decrementAndGet() == 0) {
                    break;
                }
            }
        }

        public static final class InnerObserver<U> extends AtomicReference<Disposable> implements PaymentObserver<U> {
            public final PaymentObserver<? super U> downstream;
            public final FlatMapObserver<?, ?> parent;

            public InnerObserver(PaymentObserver<? super U> actual, FlatMapObserver<?, ?> parent) {
                this.downstream = actual;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Every inner source in turn subscribes here: its disposable replaces the last one's.
                DisposableHelper.replace(this, d);
            }

            @Override
            public void onNext(U t) {
                downstream.onNext(t);
            }

            @Override
            public void onError(Throwable t) {
                // An inner error disposes the outer chain, including the source, before the error
                // reaches downstream.
                parent.dispose();
                downstream.onError(t);
            }

            @Override
            public void onComplete() {
                // Clearing active before drain lets the next queued item be mapped and subscribed.
                parent.active = false;
                parent.drain();
            }
        }
    }
}
