/*
 * Delivers at most one value to actual. It settles the race between request and offer2 with an int
 * state that it reads with get and changes with compareAndSet, set and lazySet. A value offered
 * before any demand parks at state 1 and request emits it. Demand that comes first moves the state
 * to 2, so offer2 emits directly. Both routes end at 3.
 */
package ixrarex.payment;

public class SingleItemQueue<T> extends AbstractQueueSubscription<T> {

    public final BaseResolver<? super T> actual;

    public T value;

    public SingleItemQueue(BaseResolver<? super T> actual) {
        this.actual = actual;
    }

    @Override
    public final boolean isEmpty() {
        // Only state 16, a value stored by offer2 in fused mode and not yet polled, counts as
        // non-empty.
        return get() != 0b00010000;
    }

    @Override
    public final T poll() {
        if (get() == 0b00010000) {
            lazySet(0b00100000);

            T v = value;
            value = null;
            return v;
        }
        return null;
    }

    @Override
    public final void clear() {
        // Like poll, clear moves the state to 32, so isEmpty then reports empty and poll returns
        // null.
        lazySet(0b00100000);
        value = null;
    }

    /**
     * Grants only asynchronous fusion (mode 2): the state goes to 8 and the value is then taken
     * through poll.
     */
    @Override
    public final int requestFusion(int mode) {
        if ((mode & 0b00000010) != 0) {
            lazySet(0b00001000);
            return 0b00000010;
        }
        return 0;
    }

    /**
     * Sets state 4, which both request and offer2 stop on. onComplete is skipped when the state
     * reads 4 right after onNext.
     */
    public void cancel() {
        set(0b00000100);
        value = null;
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            for (; ; ) {
                int state = get();

                // Only states 0 and 1 go on. Any other bit means demand was already recorded, the
                // value was emitted, fusion was chosen or cancel ran.
                if ((state & ~0b00000001) != 0) {
                    return;
                }

                if (state == 1) {
                    if (compareAndSet(1, 0b00000011)) {
                        T v = value;
                        if (v != null) {
                            value = null;
                            BaseResolver<? super T> subscriber = actual;
                            subscriber.onNext(v);
                            if (get() != 0b00000100) {
                                subscriber.onComplete();
                            }
                        }
                    }
                    return;
                }

                if (compareAndSet(0, 0b00000010)) {
                    return;
                }
            }
        }
    }

    public final void offer2(T t) {
        int state = get();
        for (; ; ) {
            if (state == 0b00001000) {
                value = t;
                lazySet(0b00010000);
                BaseResolver<? super T> subscriber = actual;
                subscriber.onNext(t);
                if (get() != 0b00000100) {
                    subscriber.onComplete();
                }
                return;
            }

            // After the fused case, only states 0 and 2 pass; for example state 3 or 4 drops t.
            if ((state & ~0b00000010) != 0) {
                return;
            }

            if (state == 0b00000010) {
                lazySet(0b00000011);
                BaseResolver<? super T> subscriber = actual;
                subscriber.onNext(t);
                if (get() != 0b00000100) {
                    subscriber.onComplete();
                }
                return;
            }

            // With no demand yet, t is parked and the CAS from 0 to 1 lets request emit it later.
            // If the CAS fails, the state is re-read: a cancel clears the value, and any other
            // state gets another pass of the loop.
            value = t;

            if (compareAndSet(0, 1)) {
                return;
            }

            state = get();

            if (state == 0b00000100) {
                value = null;
                return;
            }
        }
    }
}
