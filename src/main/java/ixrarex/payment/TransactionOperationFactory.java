/*
 * Builds the register request for a transaction. It builds a PaymentRequest4 from the dispatcher
 * and wraps it in an OnlineOperation, except for operation type ordinal 2, which gets an
 * ExpenseRegisterDto. The expected response is PrintResult, and the callback is
 * NoOpConsumer.INSTANCE.
 */
package ixrarex.payment;

public class TransactionOperationFactory extends RegisterHandler<Location, PrintResult> {

    @Override
    public BaseMessage createRequest() {
        ExecutionContextBuilder executor = new ExecutionContextBuilder();
        PaymentRequest4 ws = executor.build(dispatcher);
        // The choice rests on the enum ordinal, so reordering the operation type constants changes
        // which request is built.
        if (dispatcher.operationType.ordinal() != 2) {
            return new OnlineOperation(ws);
        }
        return new ExpenseRegisterDto(ws);
    }

    @Override
    public Class<PrintResult> getResponseClass() {
        return PrintResult.class;
    }

    @Override
    public OperationFactory<Location, PrintResult> getCallback() {
        return NoOpConsumer.INSTANCE;
    }

    public TransactionOperationFactory(TransactionResponse2 transactionData, TransactionData5 session, ReceiptHeader dataSource) {
        super(transactionData, session, dataSource);
    }
}
