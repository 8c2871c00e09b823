/*
 * Confirmation flow in which every overridden step throws IllegalStateException naming the method.
 * Using it for an operation therefore fails at whichever step the flow calls first.
 */
package ixrarex.payment;

public class UnsupportedOperation extends ConfirmationFlow {

    public UnsupportedOperation(TransactionResponse2 c, TransactionData5 session) {
        super(c, session);
    }

    @Override
    public CallbackBase buildScreen(DataHandler handler) {
        throw unsupported("buildScreen");
    }

    @Override
    public Object parseConfirmData(PaymentOutcome context) {
        throw unsupported("parseConfirmData");
    }

    @Override
    public BaseMessage buildRequest(Object obj) {
        // The cast runs first, so an argument of the wrong type throws ClassCastException instead
        // of the unsupported error.
        RequestContext requestContext = (RequestContext) obj;
        throw unsupported("buildRequest");
    }

    @Override
    public DataHandler buildHandler(Event paymentView) {
        // As in buildRequest, a wrong argument type throws ClassCastException before the
        // unsupported error.
        PaymentView confirmPaymentView = (PaymentView) paymentView;
        throw unsupported("buildHandler");
    }

    @Override
    public Class<? extends NamedContract> getRequestType() {
        throw unsupported("getRequestType");
    }

    /**
     * Returns the exception without throwing it, so each caller writes throw unsupported(...) and
     * the compiler sees the method end there.
     */
    public final IllegalStateException unsupported(String str) {
        return new IllegalStateException("unsupported method for current operation: " + str);
    }
}
