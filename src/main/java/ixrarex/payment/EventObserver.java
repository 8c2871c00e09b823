package ixrarex.payment;

/**
 * Receives the events that a step of a flow sends.
 */
public interface EventObserver {

    void onEvent(Event event);
}
