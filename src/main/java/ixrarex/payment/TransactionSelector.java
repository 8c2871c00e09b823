package ixrarex.payment;

/**
 * Remembers which history transaction the user picked (its transactionId), as the card filling
 * strategy marks it before opening the refund or cancel dialog.
 */
public class TransactionSelector {
    public volatile String selectedId;

    public void select(String transactionId) {
        this.selectedId = transactionId;
    }
}
