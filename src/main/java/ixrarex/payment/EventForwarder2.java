package ixrarex.payment;

public final class EventForwarder2 implements ChainableConsumer {
    public final ExtendedHandler handler;

    public EventForwarder2(ExtendedHandler handler) {
        this.handler = handler;
    }

    /**
     * Fails unless the handler is a ResultCallbackAdapter2 and the object an ErrorData.
     */
    @Override
    public final void accept(Object object) {
        ((ResultCallbackAdapter2) handler).onResult((ErrorData) object);
    }
}
