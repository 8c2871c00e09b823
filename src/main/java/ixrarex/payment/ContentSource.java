package ixrarex.payment;

/**
 * Receives a request's outcome, and is told when the request is repeated.
 *
 * @param <T> the outcome type
 */
public interface ContentSource<T> {

    void onResponse(T result);

    /**
     * The request is sent again, for the given time; listeners that show nothing for it keep this.
     */
    default void onRepeat(int repeatCount) {
    }
}
