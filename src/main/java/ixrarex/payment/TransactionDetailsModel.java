/*
 * Holds a transaction's receipt details as final fields, filled once from a Builder whose public
 * fields a caller sets in any order before construction. The constructor copies each Builder field
 * across by the same name, so a field never set on the Builder stays null in the model, and later
 * changes to the Builder do not reach a model already built. Amount and currency are boxed, so a
 * missing value reads as null rather than zero.
 */
package ixrarex.payment;

/**
 * The details of a transaction that a receipt is printed from. Fields the source leaves out stay
 * null.
 */
public class TransactionDetailsModel {
    public final String id;
    public final String createdAt;
    public final String updatedAt;
    public final String date;
    public final String description;
    public final String status;
    public final String operationType;
    public final String rrn;
    public final String terminalId;
    public final String authCode;
    public final String receiptNumber;
    public final String receiptText;
    public final String cardNumber;
    public final String cardType;
    /**
     * Boxed, so null marks an amount the source left out, while 0 is an actual zero amount.
     */
    public final Long amount;
    public final Integer currency;
    public final String merchantId;
    public final String merchantName;
    public final String merchantInn;
    public final String merchantAddress;
    public final String email;
    public final String phone;
    public final String errorCode;
    public final String errorMessage;

    /**
     * Copies the builder's fields once; the second argument is unused and callers pass null.
     */
    public TransactionDetailsModel(Builder builder, Object unused) {
        // Each assignment copies one Builder field of the same name; a field added to both classes
        // needs its own line here, or it stays null in every model.
        this.id = builder.id;
        this.createdAt = builder.createdAt;
        this.updatedAt = builder.updatedAt;
        this.date = builder.date;
        this.description = builder.description;
        this.status = builder.status;
        this.operationType = builder.operationType;
        this.rrn = builder.rrn;
        this.terminalId = builder.terminalId;
        this.authCode = builder.authCode;
        this.receiptNumber = builder.receiptNumber;
        this.receiptText = builder.receiptText;
        this.cardNumber = builder.cardNumber;
        this.cardType = builder.cardType;
        this.amount = builder.amount;
        this.currency = builder.currency;
        this.merchantId = builder.merchantId;
        this.merchantName = builder.merchantName;
        this.merchantInn = builder.merchantInn;
        this.merchantAddress = builder.merchantAddress;
        this.email = builder.email;
        this.phone = builder.phone;
        this.errorCode = builder.errorCode;
        this.errorMessage = builder.errorMessage;
    }

    /**
     * Mutable collector for the model's fields; it can be reused after building, since the model
     * keeps its own references to the values rather than the Builder.
     */
    public static class Builder {
        public String id;
        public String createdAt;
        public String updatedAt;
        public String date;
        public String description;
        public String status;
        public String operationType;
        public String rrn;
        public String terminalId;
        public String authCode;
        public String receiptNumber;
        public String receiptText;
        public String cardNumber;
        public String cardType;
        public Long amount;
        public Integer currency;
        public String merchantId;
        public String merchantName;
        public String merchantInn;
        public String merchantAddress;
        public String email;
        public String phone;
        public String errorCode;
        public String errorMessage;
    }
}
