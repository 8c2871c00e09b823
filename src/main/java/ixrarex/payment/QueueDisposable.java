package ixrarex.payment;

/**
 * A disposable that downstream may also drain as a queue (operator fusion). Values only come out
 * of it, so offer is refused.
 */
public interface QueueDisposable<T> extends FusibleObservable<T>, Disposable {

    @Override
    default boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
