package ixrarex.payment;

public final class EventListenerAdapter implements Callback6 {
    public final ChainableConsumer consumer;

    @Override
    public final void onResult(StatusEvent event) {
        // Only event.status reaches the consumer; the rest of the event is dropped.
        this.consumer.accept(event.status);
    }

    public EventListenerAdapter(ChainableConsumer consumer) {
        this.consumer = consumer;
    }
}
