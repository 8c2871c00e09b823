package ixrarex.payment;

/**
 * Hands out a value of T on each call; whether it is new or shared is up to the implementation.
 */
public interface Provider<T> {
    T get();
}
