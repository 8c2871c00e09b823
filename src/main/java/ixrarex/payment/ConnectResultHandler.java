package ixrarex.payment;

/**
 * The result half of PaymentController.connect's subscription: a result (Result3) that carries an
 * error goes to the error delegate; a result with a value hands its TLV data to the success
 * callback.
 */
public final class ConnectResultHandler implements ThrowingConsumer {
    public final ValueHolder7 broker;
    public final ErrorCallback delegate;
    public final ChainableConsumer<TlvDataHolder> successCallback;

    public ConnectResultHandler(ValueHolder7 broker, ErrorCallback delegate, ChainableConsumer<TlvDataHolder> successCallback) {
        this.broker = broker;
        this.delegate = delegate;
        this.successCallback = successCallback;
    }

    @Override
    public final void accept(Object item) {
        Result3 result = (Result3) item;
        if (result.error != null) {
            delegate.onError(result.error);
        } else {
            successCallback.accept((TlvDataHolder) result.value);
        }
    }
}
