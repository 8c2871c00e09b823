/*
 * Register step that builds an OnlineOperation from an execution context over the inherited
 * dispatcher. It declares DefaultPaymentHandler as its response class and returns a
 * PlainTextRenderer bound to this step as its callback.
 */
package ixrarex.payment;

public class ReversalStep extends RegisterHandler<PaymentView, DefaultPaymentHandler> {

    public ReversalStep(TransactionResponse2 config, TransactionData5 session, ReceiptHeader receiptHeader) {
        super(config, session, receiptHeader);
    }

    @Override
    public BaseMessage createRequest() {
        return new OnlineOperation(new ExecutionContextBuilder().build(dispatcher));
    }

    @Override
    public Class<DefaultPaymentHandler> getResponseClass() {
        return DefaultPaymentHandler.class;
    }

    @Override
    public OperationFactory<PaymentView, DefaultPaymentHandler> getCallback() {
        return new PlainTextRenderer(this);
    }
}
