package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractQueueSubscription extends AtomicInteger implements FusibleObservable, FusedQueue {

    /**
     * offer always throws, so elements cannot be added through it.
     */
    @Override
    public final boolean offer(Object element) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
