package ixrarex.payment;

/**
 * Callback that receives the result of one SDK request.
 *
 * @param <T> the result type
 */
public interface Request<T> {

    void onResult(T result);
}
