package ixrarex.payment;

/**
 * A transaction as the fiscal printer repeats it: its id and its details.
 */
public class TransactionModel {
    public final String id;
    public final TransactionDetailsModel details;
    /** The repeated operation's ticket, as the built-in (WangPOS) printer prints it again. */
    public final TransactionRecord operation;

    /**
     * Copies the builder's fields once; the second argument is unused and callers pass null.
     */
    public TransactionModel(Builder builder, Object unused) {
        this.id = builder.id;
        this.details = builder.details;
        this.operation = builder.operation;
    }

    public static class Builder {
        public String id;
        public TransactionDetailsModel details;
        public TransactionRecord operation;
    }
}
