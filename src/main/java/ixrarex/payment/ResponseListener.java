package ixrarex.payment;

/**
 * Receives the result of a request once it has been answered, or hears that the request was made
 * through an API call the SDK does not allow.
 */
public interface ResponseListener<T> extends EventListener3<Event> {

    void onCompleted(T result);

    void onWrongApiCalled();

    /** A response listener queued as a command step hears its event as its result. */
    @SuppressWarnings("unchecked")
    default void onEvent(Event event) {
        onCompleted((T) event);
    }
}
