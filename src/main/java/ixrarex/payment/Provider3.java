package ixrarex.payment;

/**
 * Provides an instance of T; whether a new one or a kept one is up to the implementation.
 */
public interface Provider3<T> {

    T get();
}
