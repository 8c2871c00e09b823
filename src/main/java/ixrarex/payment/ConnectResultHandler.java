package ixrarex.payment;

/**
 * The result half of PaymentController.connect's subscription: a result (Result3) that carries an
 * error goes to the error delegate; a result with a value ends the connect quietly.
 */
public final class ConnectResultHandler implements ThrowingConsumer {
    public final ValueHolder7 broker;
    public final ErrorCallback delegate;

    public ConnectResultHandler(ValueHolder7 broker, ErrorCallback delegate) {
        this.broker = broker;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object item) {
        Result3 result = (Result3) item;
        if (result.error != null) {
            delegate.onError(result.error);
        }
    }
}
