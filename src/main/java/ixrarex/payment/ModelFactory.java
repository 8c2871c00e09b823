package ixrarex.payment;

/**
 * Always creates a SimpleRefundRequest for the given request context.
 */
public class ModelFactory extends TransactionFactory3 {

    public ModelFactory(TransactionResponse2 config, TransactionData5 data) {
        super(config, data);
    }

    @Override
    public BaseRefundRequest createHandler(RequestContext request) {
        return new SimpleRefundRequest(request);
    }
}
