package ixrarex.payment;

/**
 * Receives the outcome of a single-value source: c gets the subscription first, then either d
 * the value or a the error.
 */
public interface fz0<T> {
    void c(lz0 d);

    void d(T t);

    void a(Throwable e);
}
