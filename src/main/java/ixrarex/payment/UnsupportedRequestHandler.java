package ixrarex.payment;

/**
 * Every processing method throws IllegalStateException naming itself. Only construction works.
 */
public class UnsupportedRequestHandler extends AbstractTransactionProcessor {
    public UnsupportedRequestHandler(Config2 config, TransactionData5 payment) {
        super(config, payment);
    }

    /**
     * The exception is returned, not thrown, so callers write throw unsupportedMethod.
     */
    public final IllegalStateException unsupportedMethod(String methodName) {
        return new IllegalStateException("unsupported method for current operation: " + methodName);
    }

    @Override
    public ProcessingResult getNetworkReceiver(ProcessedEvent visitor) {
        throw unsupportedMethod("getNetworkReceiver");
    }

    @Override
    public Class<? extends BaseResponse> getResponseClass() {
        throw unsupportedMethod("getResponseClass");
    }

    @Override
    public ProcessedEvent prepareResponseHandler(Event request) {
        // The cast comes first, so a wrong request type throws ClassCastException before the
        // unsupported error.
        NamedContract protoRequest = (NamedContract) request;
        throw unsupportedMethod("prepareResponseHandler");
    }

    @Override
    public OnlineOperation createConfirmRequest(Object data) {
        ConfirmRequest confirmRequest = (ConfirmRequest) data;
        throw unsupportedMethod("createConfirmRequest");
    }

    @Override
    public Object prepareAndGetData(PaymentOutcome confirmationResponse) {
        throw unsupportedMethod("prepareAndGetData");
    }
}
