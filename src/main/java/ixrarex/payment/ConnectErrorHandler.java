package ixrarex.payment;

/**
 * The error half of PaymentController.connect's subscription: a thrown error has no reader code,
 * so it reaches the error delegate as UNKNOWN.
 */
public final class ConnectErrorHandler implements ThrowingConsumer {
    public final ValueHolder7 broker;
    public final ErrorCallback delegate;

    public ConnectErrorHandler(ValueHolder7 broker, ErrorCallback delegate) {
        this.broker = broker;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object error) {
        delegate.onError(new ErrorData(ErrorCode2.UNKNOWN, ErrorCode5.UNKNOWN));
    }
}
