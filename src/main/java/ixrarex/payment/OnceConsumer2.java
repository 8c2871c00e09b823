/*
 * Forwards an error message to the next consumer at most once per OperationSession, stopping the
 * session's service on every call.
 */
package ixrarex.payment;

public final class OnceConsumer2 implements Consumer2 {

    public final OperationSession source;
    public final Consumer2 next;

    public OnceConsumer2(OperationSession readerWorker, Consumer2 errorCallback) {
        this.source = readerWorker;
        this.next = errorCallback;
    }

    @Override
    public final void accept(Object error) {
        OperationSession source = this.source;
        Consumer2 next = this.next;

        // The error object must be a String, or this cast throws ClassCastException.
        String message = (String) error;
        // The service is stopped before the once-check, so repeated errors still stop it.
        source.stopService();

        // getAndSet(true) flips the shared flag atomically: the first call sees false and
        // forwards; every later call sees true and forwards nothing.
        if (!source.started.getAndSet(true)) {
            next.accept(message);
        }
    }
}
