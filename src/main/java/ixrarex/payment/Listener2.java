package ixrarex.payment;

/**
 * Told that something happened; the event carries no data.
 */
public interface Listener2 {
    void onEvent();
}
