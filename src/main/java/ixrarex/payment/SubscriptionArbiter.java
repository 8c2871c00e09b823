/*
 * Lets a subscriber switch between upstream Subscriptions while keeping one running count of
 * outstanding demand. The inherited AtomicInteger is a work-in-progress counter: the thread that
 * moves it from 0 to 1 owns the plain fields upstream and requested, while other threads park
 * their change in the pending atomics and raise the counter so that the owner's drainLoop picks
 * the change up. Demand of Long.MAX_VALUE is treated as unbounded and is no longer reduced. With
 * cancelUpstream set, a subscription that is replaced or dropped gets cancelled.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class SubscriptionArbiter
        extends AtomicInteger
        implements Subscription {
    /**
     * upstream and requested are read and written only by the thread that currently holds the
     * counter.
     */
    public Subscription upstream;
    public long requested;
    public volatile boolean cancelled;

    public final boolean cancelUpstream;
    /**
     * Set once requested reaches Long.MAX_VALUE through request; after that, request and
     * producedInternal return without doing anything.
     */
    public boolean done;
    public final AtomicReference<Subscription> pendingUpstream;
    public final AtomicLong pendingRequested;
    public final AtomicLong pendingProduced;

    public SubscriptionArbiter(boolean cancelUpstream) {
        this.cancelUpstream = cancelUpstream;
        this.pendingUpstream = new AtomicReference<Subscription>();
        this.pendingRequested = new AtomicLong();
        this.pendingProduced = new AtomicLong();
    }

    public final void setSubscription(Subscription s) {
        // After cancellation, a newly arriving subscription is cancelled right away and never
        // installed.
        if (this.cancelled) {
            s.cancel();
            return;
        }
        Objects.requireNonNull(s, "s is null");
        // Fast path: with the counter won, the new subscription is installed directly. The demand
        // still owed is read before the counter is released and requested from the new
        // subscription afterwards; for example, 5 requested and 2 produced leaves requested at 3,
        // so it receives request(3).
        if (this.get() == 0 && this.compareAndSet(0, 1)) {
            Subscription current = this.upstream;
            if (current != null && this.cancelUpstream) {
                current.cancel();
            }
            this.upstream = s;
            long r = this.requested;
            // Work queued by other threads in the meantime is drained before the request goes out.
            if (this.decrementAndGet() != 0) {
                this.drainLoop();
            }
            if (r != 0L) {
                s.request(r);
            }
            return;
        }
        // Slow path: only the newest pending subscription is kept, and an earlier pending one is
        // cancelled when cancelUpstream is set.
        Subscription previous = this.pendingUpstream.getAndSet(s);
        if (previous != null && this.cancelUpstream) {
            previous.cancel();
        }
        this.drain();
    }

    public final void drain() {
        // Only the caller that raises the counter from 0 runs the loop; other callers leave their
        // increment behind as a missed mark.
        if (this.getAndIncrement() != 0) {
            return;
        }
        this.drainLoop();
    }

    public final void drainLoop() {
        // Each pass takes and clears the pending subscription and the pending requested and
        // produced amounts. At the end, missed is subtracted from the counter, and the loop
        // repeats while new marks have arrived.
        int missed = 1;
        AtomicReference<Subscription> pendingUpstream = this.pendingUpstream;
        AtomicLong pendingRequested = this.pendingRequested;
        AtomicLong pendingProduced = this.pendingProduced;
        Subscription requestTarget = null;
        long r = 0L;
        do {
            Subscription next = pendingUpstream.get();
            if (next != null) {
                next = pendingUpstream.getAndSet(null);
            }
            long requests = pendingRequested.get();
            if (requests != 0L) {
                requests = pendingRequested.getAndSet(0L);
            }
            long producedRequests = pendingProduced.get();
            if (producedRequests != 0L) {
                producedRequests = pendingProduced.getAndSet(0L);
            }
            Subscription current = this.upstream;
            // When cancelled, both the current and the pending subscription are cancelled and
            // upstream is cleared.
            if (this.cancelled) {
                if (current != null) {
                    current.cancel();
                    this.upstream = null;
                }
                if (next != null) {
                    next.cancel();
                }
            } else {
                long mr = this.requested;
                // New demand is requested plus the new requests minus the produced count, capped
                // at Long.MAX_VALUE and floored at 0 after overproduction is reported. For
                // example, 10 owed, 5 new and 8 produced leaves 7. Once the demand reaches
                // Long.MAX_VALUE it stays there.
                if (mr != Long.MAX_VALUE) {
                    mr = BackpressureHelper.addCap(mr, requests);
                    if (mr != Long.MAX_VALUE) {
                        if ((mr -= producedRequests) < 0L) {
                            SubscriptionHelper.reportMoreProduced(mr);
                            mr = 0L;
                        }
                    }
                    this.requested = mr;
                }
                // A new subscription is asked for the whole remaining demand, while the existing
                // one is asked only for the newly added requests, since it was already asked for
                // the rest.
                if (next != null) {
                    if (current != null && this.cancelUpstream) {
                        current.cancel();
                    }
                    this.upstream = next;
                    if (mr != 0L) {
                        r = BackpressureHelper.addCap(r, mr);
                        requestTarget = next;
                    }
                } else if (current != null && requests != 0L) {
                    r = BackpressureHelper.addCap(r, requests);
                    requestTarget = current;
                }
            }
            missed = this.addAndGet(-missed);
        } while (missed != 0);
        // The request is made after the loop, once the counter is released; it goes to the last
        // chosen target, carrying the amounts summed over all passes.
        if (r != 0L) {
            requestTarget.request(r);
        }
    }

    /**
     * Subtracts n emitted items from demand, either directly when the counter is won or through
     * pendingProduced and drain.
     */
    public final void producedInternal(long n) {
        if (this.done) {
            return;
        }
        if (this.get() == 0 && this.compareAndSet(0, 1)) {
            long r = this.requested;
            if (r != Long.MAX_VALUE) {
                if ((r -= n) < 0L) {
                    SubscriptionHelper.reportMoreProduced(r);
                    r = 0L;
                }
                this.requested = r;
            }
            if (this.decrementAndGet() == 0) {
                return;
            }
            this.drainLoop();
            return;
        }
        BackpressureHelper.add(this.pendingProduced, n);
        this.drain();
    }

    @Override
    public void cancel() {
        if (!this.cancelled) {
            this.cancelled = true;
            this.drain();
        }
    }

    @Override
    public final void request(long n) {
        if (!SubscriptionHelper.validate(n)) {
            return;
        }
        if (this.done) {
            return;
        }
        if (this.get() == 0 && this.compareAndSet(0, 1)) {
            long mr = this.requested;
            // Reaching Long.MAX_VALUE sets done, so later request and producedInternal calls
            // return early.
            if (mr != Long.MAX_VALUE && (this.requested = mr = BackpressureHelper.addCap(mr, n)) == Long.MAX_VALUE) {
                this.done = true;
            }
            Subscription current = this.upstream;
            if (this.decrementAndGet() != 0) {
                this.drainLoop();
            }
            // The current upstream is asked for n alone, not for the total, after the counter is
            // released.
            if (current != null) {
                current.request(n);
            }
            return;
        }
        // A contended request is added to pendingRequested for whichever thread is draining to
        // pick up.
        BackpressureHelper.add(this.pendingRequested, n);
        this.drain();
    }
}
