package ixrarex.payment;

/**
 * A function of two arguments.
 */
public interface g51<A, B, R> {
    R a(A first, B second);
}
