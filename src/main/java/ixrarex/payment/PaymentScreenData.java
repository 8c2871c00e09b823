package ixrarex.payment;

import java.util.List;

/**
 * Parameters of a cancellation started from the reversal dialogs: its kind, the amount, the
 * receipts of the operation cancelled and the handler told when the cancellation has finished.
 */
public class PaymentScreenData extends ProcessingParams {

    public final ReversalType reversalType;
    public final long amount;
    public final Callback10 resultHandler;
    public final List receipts;

    public PaymentScreenData(Builder builder, List receipts) {
        super(builder);
        this.reversalType = builder.reversalType;
        this.amount = builder.amount;
        this.resultHandler = builder.resultHandler;
        this.receipts = receipts;
    }

    public static class Builder extends ProcessingParams.Builder {
        public final ReversalType reversalType;
        public final long amount;
        public final Callback10 resultHandler;

        public Builder(ReversalType reversalType, long amount, Callback10 resultHandler) {
            this.reversalType = reversalType;
            this.amount = amount;
            this.resultHandler = resultHandler;
        }
    }
}
