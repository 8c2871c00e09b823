package ixrarex.payment;

/**
 * Turns a value of T into a value of R.
 */
public interface Function<T, R> {

    R apply(T value);
}
