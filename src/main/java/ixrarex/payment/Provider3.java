package ixrarex.payment;

/**
 * Provides an instance of T; whether a new one or a kept one is up to the implementation. It is a
 * Provider too, so a memoized Provider3 serves where a Provider is held.
 */
public interface Provider3<T> extends Provider<T> {

    T get();
}
