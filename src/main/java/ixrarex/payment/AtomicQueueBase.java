package ixrarex.payment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the observers that are also a fused queue: the inherited counter holds their state.
 * Values come only from upstream, so offer is refused. By default state 4 means disposed;
 * subclasses that use the counter otherwise override dispose and isCancelled.
 */
public abstract class AtomicQueueBase<T> extends AtomicInteger implements FusibleObservable<T>, Disposable {

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void dispose() {
        set(4);
    }

    public boolean isComplete() {
        return get() == 4;
    }

    public boolean isCancelled() {
        return isComplete();
    }

    @Override
    public boolean isDisposed() {
        return isCancelled();
    }
}
