package ixrarex.payment;

/**
 * A resource that is closed without a checked exception.
 */
public interface StreamHandle {
    void close();
}
