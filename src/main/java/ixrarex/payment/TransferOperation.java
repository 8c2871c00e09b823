/*
 * Holds one transfer as immutable fields filled from a mutable Builder: the Builder is made with
 * the list's code and final flag, its other fields are set one by one, and the constructor copies
 * every field across once, so reassigning a builder field later leaves an already built operation
 * unchanged.
 */
package ixrarex.payment;

/**
 * A money transfer operation: its direction, how it was started, amount, dates and payment
 * requisites, with the code and final flag of the list it came in.
 */
public class TransferOperation {
    public final int code;
    public final boolean isFinal;
    public final TransferType transferType;
    public final CorrectionKind initiationType;
    public final String operationId;
    public final String status;
    public final AmountValue amount;
    public final String date;
    public final String comment;
    public final String description;
    public final Requisites requisites;
    public final String externalId;

    /**
     * The second argument is unused.
     */
    public TransferOperation(Builder builder, Object unused) {
        // Only the field values are copied, so objects such as amount and requisites are shared
        // with the builder.
        this.code = builder.code;
        this.isFinal = builder.isFinal;
        this.transferType = builder.transferType;
        this.initiationType = builder.initiationType;
        this.operationId = builder.operationId;
        this.status = builder.status;
        this.amount = builder.amount;
        this.date = builder.date;
        this.comment = builder.comment;
        this.description = builder.description;
        this.requisites = builder.requisites;
        this.externalId = builder.externalId;
    }

    public static class Builder {
        public final int code;
        public final boolean isFinal;
        public TransferType transferType;
        public CorrectionKind initiationType;
        public String operationId;
        public String status;
        public AmountValue amount;
        public String date;
        public String comment;
        public String description;
        public Requisites requisites;
        public String externalId;

        /**
         * code and isFinal are fixed here; every other builder field stays null until a caller
         * sets it.
         */
        public Builder(int code, boolean isFinal) {
            this.code = code;
            this.isFinal = isFinal;
        }
    }
}
