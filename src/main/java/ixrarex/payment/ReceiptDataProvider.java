package ixrarex.payment;

/**
 * Hands the presenter's transaction data to the receipt steps: ReceiptBuilder reads the
 * application, the mode, the items and the total from its source when a receipt is built.
 */
public class ReceiptDataProvider {
    public final TransactionDataHolder source;

    public ReceiptDataProvider(TransactionDataHolder source) {
        this.source = source;
    }
}
