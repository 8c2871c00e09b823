package ixrarex.payment;

/**
 * Always creates a RefundConfirmRequest (the plain refund confirmation) for the given request
 * context.
 */
public class ModelFactory extends TransactionFactory3 {

    public ModelFactory(TransactionResponse2 config, TransactionData5 data) {
        super(config, data);
    }

    @Override
    public BaseRefundRequest buildRequest(RequestContext request) {
        return new RefundConfirmRequest(request);
    }
}
