package ixrarex.payment;

/**
 * Told of an event that carries no data, e.g. the toolbar title's repeated taps.
 */
public interface Listener2 {
    void onEvent();
}
