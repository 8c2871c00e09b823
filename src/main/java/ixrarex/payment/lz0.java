package ixrarex.payment;

/**
 * The subscription handle of a single-value source (see fz0): e tells whether it has been
 * disposed, g disposes it.
 */
public interface lz0 {
    boolean e();

    void g();
}
