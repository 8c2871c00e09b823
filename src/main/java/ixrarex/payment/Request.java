package ixrarex.payment;

/**
 * Callback that receives the result of one SDK request.
 *
 * @param <T> the result type
 */
public interface Request<T> extends EventListener3<Event> {

    void onResult(T result);

    /** A request callback queued as a command step hears its event as its result. */
    @SuppressWarnings("unchecked")
    default void onEvent(Event event) {
        onResult((T) event);
    }
}
