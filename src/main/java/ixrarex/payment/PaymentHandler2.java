package ixrarex.payment;

/**
 * Stops the card reader for a session callback request. It passes a reader configuration only when
 * card parameters were supplied.
 */
public class PaymentHandler2 implements PaymentListener3 {

    public final TransactionController controller;
    public ServiceConfig2 cardParams;

    public PaymentHandler2(TransactionController controller, ServiceConfig2 cardParams) {
        this.controller = controller;
        this.cardParams = cardParams;
    }

    @Override
    public void addItem(EventListener3 request) {
        // The cast throws ClassCastException unless the request is a SessionCallback, the only
        // type canAccept takes.
        var param = (SessionCallback) request;
        ConfigHolder11 config = null;
        // With no cardParams, config stays null and stopReader is called without a reader
        // configuration.
        if (cardParams != null) {
            var builder = new ConfigHolder11.Builder();
            var settings = cardParams.settings;
            var paramsBuilder = new ReaderParams.Builder();
            paramsBuilder.type = settings.type;
            // The raw settings data goes through ValueConverter before it becomes the reader
            // params data.
            paramsBuilder.data = ValueConverter.convert(settings.rawData);
            builder.params = new ReaderParams(paramsBuilder, null);
            config = new ConfigHolder11(builder, null);
        }
        // The request is wrapped in a CallbackRequest, so the processor reports back to this
        // request's callback.
        controller.paymentModule.processor.stopReader(new CallbackRequest(param), config);
    }

    @Override public boolean isEmpty() { return true; }
    @Override public boolean canAccept(TransactionListener5 event) { return event instanceof SessionCallback; }
}
