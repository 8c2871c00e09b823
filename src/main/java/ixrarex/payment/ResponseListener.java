package ixrarex.payment;

/**
 * Receives the result of a request once it has been answered.
 */
public interface ResponseListener<T> {

    void onEvent(T event);
}
