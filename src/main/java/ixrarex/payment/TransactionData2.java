package ixrarex.payment;

import java.util.List;

/**
 * The data a card transaction screen starts from: when it was started (which also serves as
 * the request id), what is bought and paid, and the transaction type.
 */
public class TransactionData2 extends ProcessingParams {
    public final long timestamp;
    public final ProcessingSettings purchaseInfo;
    public final List<TransactionRequest3> payments;
    public final DeviceState transactionDetails;
    public final CardOperationType transactionType;

    public TransactionData2(Builder builder) {
        super(createParams(builder));
        this.timestamp = builder.timestamp;
        this.purchaseInfo = builder.purchaseInfo;
        this.payments = builder.payments;
        this.transactionDetails = builder.transactionDetails;
        this.transactionType = builder.transactionType;
    }

    private static ProcessingParams.Builder createParams(Builder builder) {
        ProcessingParams.Builder params = new ProcessingParams.Builder();
        params.delay = builder.timestamp;
        params.settings = builder.purchaseInfo;
        params.items = builder.payments;
        return params;
    }

    public static class Builder {
        public final long timestamp;
        public ProcessingSettings purchaseInfo;
        public List<TransactionRequest3> payments;
        public DeviceState transactionDetails;
        public CardOperationType transactionType;

        public Builder(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
