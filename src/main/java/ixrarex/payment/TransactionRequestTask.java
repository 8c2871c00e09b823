/*
 * Supplies a RegisterHandler with three parts: an OnlineOperation request built from the
 * dispatcher field, DefaultOption as the expected response type, and a Base64Writer around this
 * task as callback. Each call creates new request and callback objects.
 */
package ixrarex.payment;

public class TransactionRequestTask
        extends RegisterHandler<PaymentView, DefaultOption> {

    public TransactionRequestTask(
            TransactionResponse2 tr,
            TransactionData5 td,
            ReceiptHeader header) {
        super(tr, td, header);
    }

    @Override
    public BaseMessage createRequest() {
        return new OnlineOperation(
                new ExecutionContextBuilder()
                        .build(dispatcher));
    }

    @Override
    public Class<DefaultOption> getResponseClass() {
        return DefaultOption.class;
    }

    @Override
    public OperationFactory<PaymentView, DefaultOption> getCallback() {
        return new Base64Writer(this);
    }
}
