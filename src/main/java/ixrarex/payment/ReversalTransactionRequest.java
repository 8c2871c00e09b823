package ixrarex.payment;

import java.util.List;

/**
 * Parameters of a reversal: its kind, the amount, the receipts of the operation reversed and the
 * screen's transaction context, reset when the failed reversal is repeated (ResetRunnable).
 */
public class ReversalTransactionRequest extends ProcessingParams {

    public final ReversalType reversalType;
    public final long amount;
    public final Context transactionContext;
    public final List receipts;

    public ReversalTransactionRequest(Builder builder) {
        super(builder);
        this.reversalType = builder.reversalType;
        this.amount = builder.amount;
        this.transactionContext = builder.transactionContext;
        this.receipts = builder.receipts;
    }

    public static class Builder extends ProcessingParams.Builder {
        public final ReversalType reversalType;
        public final long amount;
        public final Context transactionContext;
        public List receipts;

        public Builder(ReversalType reversalType, long amount, Context transactionContext) {
            this.reversalType = reversalType;
            this.amount = amount;
            this.transactionContext = transactionContext;
        }
    }

    /** What the screen resets before the reversal is tried again. */
    public interface Context {
        void reset();
    }
}
