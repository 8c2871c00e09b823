/*
 * A RefundCardDetails is built by filling the public fields of a Builder and calling build(),
 * which copies each of the seventeen values into the matching final field. Every field carries
 * @FieldSerialization. The builder's types match the class's exactly, so copying needs no
 * conversion, and an unset field stays null. Every value except rgid is a String, even the dates
 * and numbers. Their format is therefore whatever the code filling the builder puts in, and
 * nothing here parses or checks it.
 */
package ixrarex.payment;

/**
 * The card part of a card refund's PIData (RefundRegisterRequest2): the operation's RRN, number,
 * card, approval and times, the register id, and the merchant and terminal the receipt names.
 * Unset fields stay null and are left out of the serialized message.
 */
public class RefundCardDetails {
    @FieldSerialization
    public final String rrn;
    @FieldSerialization
    public final String transactionNumber;
    @FieldSerialization
    public final String cardExpiry;
    @FieldSerialization
    public final String cardMask;
    @FieldSerialization
    public final String cardHolder;
    @FieldSerialization
    public final String approvalCode;
    @FieldSerialization
    public final String cardType;
    @FieldSerialization
    public final String terminalDate;
    @FieldSerialization
    public final String transactionId;
    @FieldSerialization
    public final String operationDate;
    /**
     * This is the only field that is not a String. As a boxed Integer it can stay null when no
     * register id is known, instead of becoming 0.
     */
    @FieldSerialization
    public final Integer rgid;
    @FieldSerialization
    public final String posEntryMode;
    @FieldSerialization
    public final String externalId;
    @FieldSerialization
    public final String merchantName;
    @FieldSerialization
    public final String merchantAddress;
    @FieldSerialization
    public final String merchantInn;
    @FieldSerialization
    public final String terminalName;

    /**
     * A plain copy with no validation. A builder whose fields are all unset gives an instance
     * whose fields are all null.
     */
    public RefundCardDetails(Builder builder) {
        this.rrn = builder.rrn;
        this.transactionNumber = builder.transactionNumber;
        this.cardExpiry = builder.cardExpiry;
        this.cardMask = builder.cardMask;
        this.cardHolder = builder.cardHolder;
        this.approvalCode = builder.approvalCode;
        this.cardType = builder.cardType;
        this.terminalDate = builder.terminalDate;
        this.transactionId = builder.transactionId;
        this.operationDate = builder.operationDate;
        this.rgid = builder.rgid;
        this.posEntryMode = builder.posEntryMode;
        this.externalId = builder.externalId;
        this.merchantName = builder.merchantName;
        this.merchantAddress = builder.merchantAddress;
        this.merchantInn = builder.merchantInn;
        this.terminalName = builder.terminalName;
    }

    public static class Builder {
        public String rrn;
        public String transactionNumber;
        public String cardExpiry;
        public String cardMask;
        public String cardHolder;
        public String approvalCode;
        public String cardType;
        public String terminalDate;
        public String transactionId;
        public String operationDate;
        public Integer rgid;
        public String posEntryMode;
        public String externalId;
        public String merchantName;
        public String merchantAddress;
        public String merchantInn;
        public String terminalName;

        /**
         * Each call returns a new object, so one builder can produce several instances; changing a
         * builder field afterwards affects only instances built later.
         */
        public RefundCardDetails build() {
            return new RefundCardDetails(this);
        }
    }
}
