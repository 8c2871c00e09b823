package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Requests everything from upstream but keeps only the newest undelivered item. That item is
 * handed downstream as demand allows, and older undelivered items are overwritten.
 */
public final class SerializedFlowable<T> extends FlowableOperator<T, T> {
    public SerializedFlowable(AbstractSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(BaseResolver<? super T> s) {
        source.subscribeSafe(new DrainSubscriber<>(s));
    }

    /**
     * The inherited AtomicInteger is the work counter. It is non-zero while a thread is inside
     * drain, and each extra call raises it so the draining thread loops again rather than letting
     * a second thread emit.
     */
    public static final class DrainSubscriber<T> extends AtomicInteger implements Resolver2<T>, Subscription {

        /**
         * The downstream {@link BaseResolver}.
         **/
        public final BaseResolver<? super T> downstream;

        /**
         * Holds the latest item that has not been delivered downstream yet.
         **/
        public final AtomicReference<T> item;

        /**
         * The current outstanding request amount.
         **/
        public final AtomicLong requested;

        /**
         * Set to true when a terminal event is received by this {@code Subscriber}.
         **/
        public volatile boolean done;

        /**
         * Holds the Throwable error that, if not null, indicates that this subscriber terminated with an error.
         **/
        public Throwable error;

        /**
         * Subscription that emits items from source.
         */
        public Subscription upstream;

        /**
         * Set to {@code true} if {@link Subscription#cancel()} is called. Once canceled it cannot be reset.
         **/
        public volatile boolean cancelled;

        public DrainSubscriber(BaseResolver<? super T> actual) {
            this.requested = new AtomicLong();
            this.item = new AtomicReference<>();
            this.downstream = actual;
        }

        @Override
        public void onNext(T t) {
            // the indicator that there is an item and if there was already an
            // item, we need to drop the previous one
            item.lazySet(t);

            drain();
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // Upstream gets unbounded demand because backpressure is handled by keeping only
                // the latest item.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onError(Throwable error) {
            // error is written before the volatile done flag. A drain that reads done as true is
            // therefore guaranteed to see this error.
            this.error = error;

            // indicate that there won't be any more items, everything that
            // is in item has to be delivered still
            done = true;

            drain();
        }

        @Override
        public void onComplete() {
            // indicate that there won't be any more items, everything that
            // is in item has to be delivered still
            done = true;

            drain();
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(n)) {
                BackpressureHelper.add(requested, n);

                drain();
            }
        }

        @Override
        public void cancel() {
            if (!cancelled) {
                cancelled = true;

                upstream.cancel();

                // The increment also keeps the counter non-zero, so later drains exit at once. If
                // a drain was already running, it sees cancelled in checkTerminated and clears the
                // item itself.
                if (getAndIncrement() == 0) {
                    // No draining is in progress, it's safe to clear the queue.
                    item.lazySet(null);
                }
            }
        }

        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            // missed is the number of drain calls this pass accounts for. Example: two onNext
            // calls during a pass raise the counter from 1 to 3. addAndGet(-1) then gives 2, so
            // the loop runs again, and addAndGet(-2) gives 0, which ends it.
            int missed = 1;
            long e;

            final BaseResolver<? super T> downstream = this.downstream;
            final AtomicLong requested = this.requested;
            final AtomicReference<T> item = this.item;

            do {
                // the emission amount of the downstream
                e = 0;

                // while there is still emission to be done and there is an
                // item to emit
                while (e != requested.get()) {
                    // so this is actually the current value of done
                    boolean d = done;

                    // and the item is actually the value to be emitted
                    T value = item.getAndSet(null);

                    // and an indicator of whether the item is empty
                    boolean empty = value == null;

                    // so we check if we should terminate because this is
                    // the last item we could emit (done and empty means there
                    // wont be another item)
                    if (checkTerminated(d, empty, downstream, item)) {
                        // Returning without lowering the counter leaves it non-zero, so nothing
                        // can be emitted after a terminal signal.
                        return;
                    }

                    // if there was no item (empty item) we bail out of the emission loop
                    if (empty) {
                        break;
                    }

                    // the downstream expects to receive the item
                    downstream.onNext(value);

                    // increment the current emitted amount
                    e++;
                }

                // at this point, either we emitted as much as was currently requested
                // or we ran out of items

                // if we emitted as much as is currently requested
                if (e == requested.get()) {
                    // run the checks again because if the last emission was
                    // terminal and there are no more items, we still report back
                    // onComplete
                    boolean d = done;
                    boolean empty = item.get() == null;
                    if (checkTerminated(d, empty, downstream, item)) {
                        return;
                    }
                }

                // if we have emitted anything, take it off the requested amount
                if (e != 0) {
                    // Only the emitted count is subtracted, so requests added during the pass are
                    // kept.
                    BackpressureHelper.produced(requested, e);
                }

                // drop the handled missed count and loop again if more work arrived meanwhile
                missed = addAndGet(-missed);
            } while (missed != 0);
        }

        /**
         * Cancellation takes precedence over everything else. An error is reported even while an
         * item is still waiting, but completion waits until the item has been delivered.
         */
        public boolean checkTerminated(boolean d, boolean empty, BaseResolver<?> subscriber, AtomicReference<T> item) {
            // first check if we were cancelled, if yes, clean up the item and bail out
            if (cancelled) {
                item.lazySet(null);
                return true;
            }

            // is this a terminal event ?
            if (d) {
                // did we receive an error ?
                Throwable e = error;
                if (e != null) {
                    // clear the item so that its deleted immediately
                    item.lazySet(null);
                    // actually report the error
                    subscriber.onError(e);
                    return true;
                } else if (empty) {
                    // there was no error and the item is empty
                    // notify the downstream of the completion
                    subscriber.onComplete();
                    return true;
                }
            }

            return false;
        }
    }
}
