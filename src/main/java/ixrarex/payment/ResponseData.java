/*
 * Carries one operation's print input as an immutable value built from a mutable Builder. A caller
 * fills the Builder's public fields and passes the Builder to the constructor, which copies every
 * field once. Later assignments to the builder therefore do not reach the built object, though any
 * mutable objects it refers to stay shared.
 */
package ixrarex.payment;

/**
 * What the fiscal printer needs to register one card or cash operation: the operation, its items,
 * the buyer's contacts and the host's answer.
 */
public final class ResponseData implements PrinterInputData {
    public final CardOperationType operationType;
    public final ItemSequence items;
    public final String phone;
    public final String email;
    /**
     * Boxed, so it stays null when the builder never sets a currency.
     */
    public final Integer currencyCode;
    /**
     * The only primitive field, so a builder that never sets it yields false rather than null.
     */
    public final boolean cash;
    public final FiscalData fiscalData;
    public final String authorizationCode;
    public final String referenceNumber;
    public final String receiptNumber;
    public final CommunicationConfig communication;
    /** The operation's outcome, amount, time and card details, as a fiscal ticket prints them (TransactionConverter6). */
    public final Boolean approved;
    public final Long amount;
    public final Long timestamp;
    public final TransactionDetails details;

    /**
     * The constructor sets every field from the builder with no checks. Fields the builder left
     * unset arrive as null, or as false for cash, and a null builder throws NullPointerException.
     */
    public ResponseData(Builder builder) {
        this.operationType = builder.operationType;
        this.items = builder.items;
        this.phone = builder.phone;
        this.email = builder.email;
        this.currencyCode = builder.currencyCode;
        this.cash = builder.cash;
        this.fiscalData = builder.fiscalData;
        this.authorizationCode = builder.authorizationCode;
        this.referenceNumber = builder.referenceNumber;
        this.receiptNumber = builder.receiptNumber;
        this.communication = builder.communication;
        this.approved = builder.approved;
        this.amount = builder.amount;
        this.timestamp = builder.timestamp;
        this.details = builder.details;
    }

    /**
     * It has no build method: build the value with new ResponseData(builder). One builder can
     * yield several values, each taking the fields as they stood when it was built.
     */
    public static final class Builder {
        public CardOperationType operationType;
        public ItemSequence items;
        public String phone;
        public String email;
        public Integer currencyCode;
        public boolean cash;
        public FiscalData fiscalData;
        public String authorizationCode;
        public String referenceNumber;
        public String receiptNumber;
        public CommunicationConfig communication;
        public Boolean approved;
        public Long amount;
        public Long timestamp;
        public TransactionDetails details;
    }
}
