/*
 * Confirmation flow that supports none of its operations. Each override throws the
 * IllegalStateException from unsupportedMethod, whose message ends with the method's name, such as
 * "unsupported method for current operation: buildScreen".
 */
package ixrarex.payment;

public class UnsupportedRequestHandler extends ConfirmationFlow {
    public UnsupportedRequestHandler(TransactionResponse2 config, TransactionData5 payment) {
        super(config, payment);
    }

    /**
     * Builds the exception but does not throw it; each caller throws it, and its stack trace is
     * captured here at construction.
     */
    public final IllegalStateException unsupportedMethod(String methodName) {
        return new IllegalStateException("unsupported method for current operation: " + methodName);
    }

    @Override
    public CallbackBase buildScreen(DataHandler visitor) {
        throw unsupportedMethod("buildScreen");
    }

    @Override
    public Class<? extends NamedContract> getRequestType() {
        throw unsupportedMethod("getRequestType");
    }

    @Override
    public DataHandler buildHandler(Event request) {
        // The cast runs before the throw, so an argument of another type fails with
        // ClassCastException instead; a null argument still reaches the throw. buildRequest
        // behaves the same way.
        NamedContract protoRequest = (NamedContract) request;
        throw unsupportedMethod("buildHandler");
    }

    @Override
    public BaseMessage buildRequest(Object data) {
        ConfirmRequest confirmRequest = (ConfirmRequest) data;
        throw unsupportedMethod("buildRequest");
    }

    @Override
    public Object parseConfirmData(PaymentOutcome confirmationResponse) {
        throw unsupportedMethod("parseConfirmData");
    }
}
