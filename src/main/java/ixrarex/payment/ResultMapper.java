package ixrarex.payment;

/**
 * Combines Sink of T and Supplier2 of R into one interface and adds no members of its own.
 */
public interface ResultMapper<T, R> extends Sink<T>, Supplier2<R> {
}
