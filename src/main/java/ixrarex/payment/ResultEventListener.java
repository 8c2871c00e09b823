package ixrarex.payment;

/**
 * Told of each event that ends a step.
 */
public interface ResultEventListener extends EventListener3<Event> {
    void onEvent(Event event);
}
