package ixrarex.payment;

/**
 * Told of each event that ends a step. As a result step's callback (the card flows' reader search,
 * EventHandler2) it hears the step's result as that event.
 */
public interface ResultEventListener extends EventListener3<Event>, PaymentCallback5 {
    void onEvent(Event event);

    default void onResult(DefaultRequest result) {
        onEvent(result);
    }
}
