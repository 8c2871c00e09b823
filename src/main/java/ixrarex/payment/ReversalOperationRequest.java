package ixrarex.payment;

import java.util.List;

/**
 * A reversal as the reader SDK's operation runs it (ReversalHandler): its kind, the amount, the
 * controller's current operation (read when the request is used, not when it is built) and the
 * goods chosen for the reversal.
 */
public class ReversalOperationRequest {

    public final ReversalType reversalType;
    public final Long amount;
    public final Supplier2<DeviceState> currentOperation;
    public final List<TransactionRequest3> items;

    public ReversalOperationRequest(Builder builder, Object unused) {
        this.reversalType = builder.reversalType;
        this.amount = builder.amount;
        this.currentOperation = builder.currentOperation;
        this.items = builder.items;
    }

    public static class Builder {
        public final ReversalType reversalType;
        public final Long amount;
        public final Supplier2<DeviceState> currentOperation;
        public List<TransactionRequest3> items;

        public Builder(ReversalType reversalType, Long amount, Supplier2<DeviceState> currentOperation) {
            this.reversalType = reversalType;
            this.amount = amount;
            this.currentOperation = currentOperation;
        }
    }
}
