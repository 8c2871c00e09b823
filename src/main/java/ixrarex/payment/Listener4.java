package ixrarex.payment;

/**
 * Receives the screen's events one at a time.
 */
public interface Listener4 {

    void onEvent(Event2 event);
}
