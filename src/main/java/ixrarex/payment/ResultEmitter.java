package ixrarex.payment;

/**
 * Receives the results of a request, and optionally its progress status.
 */
public interface ResultEmitter<T> {
    void onResult(T result);

    /** Progress status of the request; emitters that show no progress leave it alone. */
    default void onStatusChanged(int status) {
    }
}
