/*
 * Base for queue-style subscriptions that keeps its state in the inherited AtomicInteger; offer
 * always throws UnsupportedOperationException.
 */
package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractQueueSubscription<T> extends AtomicInteger implements FusibleObservable<T>, Subscription {

    @Override
    public final boolean offer(T element) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
