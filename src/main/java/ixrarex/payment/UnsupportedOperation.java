package ixrarex.payment;

/**
 * Every flow step throws IllegalStateException naming the method, so this flow fails on its first
 * call.
 */
public class UnsupportedOperation extends ConfirmationFlow {

    public UnsupportedOperation(Config2 c, TransactionData5 session) {
        super(c, session);
    }

    @Override
    public ProcessingResult getNetworkReceiver(DataHandler handler) {
        throw unsupported("getNetworkReceiver");
    }

    @Override
    public Object prepareAndGetData(OperationContext context) {
        throw unsupported("prepareAndGetData");
    }

    @Override
    public BaseMessage createConfirmRequest(Object obj) {
        // The cast runs before the throw, so a wrong argument type raises ClassCastException
        // instead.
        RequestContext requestContext = (RequestContext) obj;
        throw unsupported("createConfirmRequest");
    }

    @Override
    public DataHandler prepareResponseHandler(PaymentView paymentView) {
        ConfirmPaymentView confirmPaymentView = (ConfirmPaymentView) paymentView;
        throw unsupported("prepareResponseHandler");
    }

    @Override
    public Class<? extends NamedContract> getResponseClass() {
        throw unsupported("getResponseClass");
    }

    /**
     * Returns rather than throws, so callers write "throw unsupported(...)" and the method visibly
     * ends there.
     */
    public final IllegalStateException unsupported(String str) {
        return new IllegalStateException("unsupported method for current operation: " + str);
    }
}
