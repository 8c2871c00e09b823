package ixrarex.payment;

import java.util.List;

/**
 * Parameters of a reversal: its kind, the amount, the receipts of the operation reversed and what
 * to run when the reversal has been handed over.
 */
public class ReversalTransactionRequest extends ProcessingParams {

    public final ReversalType reversalType;
    public final long amount;
    public final Runnable onFinish;
    public final List receipts;

    public ReversalTransactionRequest(Builder builder) {
        super(builder);
        this.reversalType = builder.reversalType;
        this.amount = builder.amount;
        this.onFinish = builder.onFinish;
        this.receipts = builder.receipts;
    }

    public static class Builder extends ProcessingParams.Builder {
        public final ReversalType reversalType;
        public final long amount;
        public final Runnable onFinish;
        public List receipts;

        public Builder(ReversalType reversalType, long amount, Runnable onFinish) {
            this.reversalType = reversalType;
            this.amount = amount;
            this.onFinish = onFinish;
        }
    }
}
