package ixrarex.payment;

import java.util.List;

/**
 * The reversal of one operation as ReversalRequestSender sends it: the operation's id, the
 * reversal's kind, amount and goods. No path or wire keys for it are in the tree, so it carries
 * them as given.
 */
public final class OperationReversalMessage extends BaseMessage {

    public final String operationId;
    public final ReversalType reversalType;
    public final Long amount;
    public final List<TransactionRequest3> items;

    public OperationReversalMessage(String operationId, ReversalOperationRequest request) {
        this.operationId = operationId;
        this.reversalType = request.reversalType;
        this.amount = request.amount;
        this.items = request.items;
    }
}
