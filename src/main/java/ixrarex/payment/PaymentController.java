package ixrarex.payment;

public class PaymentController {
    public final EventMarker session;

    public PaymentController(EventMarker session) {
        this.session = session;
    }

    /** The SDK session this controller runs on (its executor runs the controller's operations). */
    public ValueHolder7 getDependencies() {
        return (ValueHolder7) session;
    }

    /** The operation the session works on now (a reversal's, once it has started), or null. */
    public DeviceState getCurrentOperation() {
        return getDependencies().transactionStore.getCurrent();
    }

    /**
     * session must be a ValueHolder7, otherwise the cast throws ClassCastException.
     */
    public void connect(ChainableConsumer<TlvDataHolder> successCallback, ChainableConsumer<ErrorData> errorCallback) {
        // Both result and error handlers report failures through this one delegate to
        // errorCallback.
        ErrorCallback delegate = new ErrorCallback() {
            @Override
            public void onError(ErrorData ea) {
                errorCallback.accept(ea);
            }
        };
        ValueHolder7 broker = (ValueHolder7) session;
        TlvMapCallable action = new TlvMapCallable(broker);
        ConnectResultHandler resultHandler = new ConnectResultHandler(broker, delegate, successCallback);
        ConnectErrorHandler errorHandler = new ConnectErrorHandler(broker, delegate);
        // The TLV read runs on the broker's executor; its result or error reaches the two halves.
        broker.eventBus.subscribe(action, new Single.ConsumerPair(resultHandler, errorHandler));
    }

}
