package ixrarex.payment;

/**
 * Supplies a value of T when asked.
 */
public interface Supplier<T> {

    T get();
}
