package ixrarex.payment;

/**
 * Builds the request of an online operation from the operation's record, at the time it is sent.
 */
public class ExecutionContextBuilder {

    public PaymentRequest4 build(TransactionResponse2 operation) {
        PaymentRequest4.Builder builder = new PaymentRequest4.Builder();
        builder.requestId = operation.requestId;
        builder.terminalId = operation.terminalId;
        builder.reference = operation.reference;
        builder.count = operation.attemptCount;
        builder.description = operation.description;
        builder.merchantName = operation.merchantName;
        builder.token = operation.sessionId;
        builder.status = operation.barCode;
        builder.reader = operation.amountInfo;
        builder.timestamp = System.currentTimeMillis();
        return new PaymentRequest4(builder);
    }
}
