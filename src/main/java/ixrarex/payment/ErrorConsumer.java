/*
 * Turns an error passed to accept into a disconnect: the value is cast to Throwable and paired
 * with the publisher in an error dispatch task, which is wrapped again and handed to the
 * subscriber's disconnect.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ErrorConsumer implements ThrowingConsumer
{
    public final ConnectionPublisher owner;
    public final DisconnectHelper subscriber;

    public ErrorConsumer(ConnectionPublisher owner, DisconnectHelper subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public final void accept(Object value)
    {
        ConnectionPublisher owner = this.owner;
        DisconnectHelper subscriber = this.subscriber;
        // A value that is not a Throwable fails here with ClassCastException.
        Throwable error = (Throwable) value;
        Objects.requireNonNull(owner);
        ErrorDispatchTask2 errorTask = new ErrorDispatchTask2(owner, error);
        subscriber.disconnect(new RunnableTask2(owner, errorTask));
    }
}
