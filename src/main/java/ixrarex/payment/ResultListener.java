package ixrarex.payment;

/**
 * Receives the result of an SDK call.
 *
 * @param <T> the result type
 */
public interface ResultListener<T> {

    void onResult(T result);
}
