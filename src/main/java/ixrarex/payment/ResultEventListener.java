package ixrarex.payment;

/**
 * Told of each event that ends a step.
 */
public interface ResultEventListener {
    void onEvent(Event event);
}
