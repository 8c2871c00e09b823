package ixrarex.payment;

/**
 * Combines two values into one result.
 */
public interface Combiner<T, U, R> {
    R combine(T first, U second);
}
