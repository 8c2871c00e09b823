package ixrarex.payment;

/**
 * Hears that a request was handled.
 */
public interface SimpleCallback {
    void onDone();
}
