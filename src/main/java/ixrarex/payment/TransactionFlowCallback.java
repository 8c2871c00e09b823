package ixrarex.payment;

/**
 * The card session's listener on a transaction flow: what the kernel's display reaches the flow's
 * reader listener through.
 */
public class TransactionFlowCallback implements ReceiptMarker {
    public final TransactionFlow this$0;

    public TransactionFlowCallback(TransactionFlow flow) {
        this.this$0 = flow;
    }
}
