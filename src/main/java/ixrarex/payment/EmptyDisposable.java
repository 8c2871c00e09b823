/*
 * A stateless disposable that is also an always-empty queue: dispose and clear do nothing, poll
 * returns null and offer throws. complete passes INSTANCE to an observer's onSubscribe before
 * calling onComplete, keeping the subscribe-first order.
 */
package ixrarex.payment;

public enum EmptyDisposable implements QueueDisposable<Object> {
    INSTANCE,
    NEVER;

    private EmptyDisposable() {
    }

    public static void complete(PaymentObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    @Override
    public void clear() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        // Only INSTANCE reports disposed; NEVER reports false.
        return this == INSTANCE;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() throws Exception {
        return null;
    }

    @Override
    public int requestFusion(int mode) {
        // Grants only bit 2 of the requested fusion mode: a request for mode 3 yields 2, and a
        // request for mode 1 yields 0.
        return mode & 2;
    }
}
