package ixrarex.payment;

/**
 * A function of two arguments.
 */
public interface BiFunction<A, B, R> {
    R apply(A first, B second);
}
