/*
 * Register handler whose request is an OnlineOperation built from a fresh execution context over
 * the inherited dispatcher. It expects an EmptyResult response and is handled through
 * ImageBitmapConsumer.
 */
package ixrarex.payment;

public class EntityBinding extends RegisterHandler<PaymentView, EmptyResult> {
    public EntityBinding(TransactionResponse2 transactionResponse, TransactionData5 transactionState, ReceiptHeader dataSource) {
        super(transactionResponse, transactionState, dataSource);
    }

    @Override
    public Class<EmptyResult> getResponseClass() {
        return EmptyResult.class;
    }

    @Override
    public BaseMessage createRequest() {
        return new OnlineOperation((new ExecutionContextBuilder()).build(this.dispatcher));
    }

    @Override
    public OperationFactory<PaymentView, EmptyResult> getCallback() {
        return new ImageBitmapConsumer(this);
    }
}
