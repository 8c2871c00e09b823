/*
 * Forwards each event to the consumer cast to PoRequest; an event of any other type throws
 * ClassCastException.
 */
package ixrarex.payment;

public final class EventConsumerAdapter implements EventListener3 {
    public final ChainableConsumer consumer;

    public EventConsumerAdapter(final ChainableConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onEvent(Event event) {
        this.consumer.accept((PoRequest) event);
    }
}
