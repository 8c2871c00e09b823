/*
 * Copies a mutable Builder's public fields into final fields, once, in the constructor. There is
 * no build method, so callers fill a Builder and pass it to new RequestContext. Nothing is checked
 * or defaulted: an unset reference stays null, including the Long amount and the Boolean flags.
 * Later changes to the Builder do not reach a context already made, so one Builder can seed
 * several contexts.
 */
package ixrarex.payment;

/**
 * What a confirmation or refund request is built from (BaseRefundRequest and its subclasses): the
 * operation and its amount, the merchant and terminal, the card as it was read, and the host's
 * answer to the operation it confirms. Fields left unset by the builder stay null.
 */
public class RequestContext {

    /**
     * amount is a Long, so an unset amount is null rather than zero.
     */
    public final String operationId;
    public final Long amount;
    public final String currency;
    public final String currencyCode;
    public final String language;
    public final String description;

    public final String sessionId;
    public final String sessionToken;

    /**
     * Merchant and terminal identifiers, all text, with no format check.
     */
    public final String merchantCode;
    public final String merchantId;
    public final String merchantName;
    public final String transactionMerchantId;
    public final String terminalId;
    public final String terminalNumber;
    public final String terminalSerial;
    public final String terminalModel;

    /**
     * paymentMethodCode is kept as separate text and is not derived from paymentMethod here.
     */
    public final EntryMode paymentMethod;
    public final String paymentMethodCode;
    public final PaymentTypeHolder paymentType;
    public final CardMethod cardMethod;
    public final ReadMethod readMethod;

    /**
     * cardHolderVerified and fallback are Boolean, so null, true and false are three distinct
     * states that readers of these fields must handle.
     */
    public final String cardSchemeCode;
    public final String cardNumber;
    public final String cardExpiry;
    public final String cardholderName;
    public final Boolean cardHolderVerified;
    public final String encryptedData;
    public final String ksn;
    public final String emvData;
    public final Boolean fallback;

    /**
     * The host's answer fields, all kept as strings exactly as set.
     */
    public final String rrn;
    public final String authorizationId;
    public final String authorizationCode;
    public final String authorisationResponseCode;
    public final String receiptNumber;
    public final String receiptText;
    public final String terminalReceipt;
    public final String responseText;
    public final String reference;

    /**
     * requestId is a plain field and is not generated here; the date and time are separate
     * strings, and nothing parses them.
     */
    public final String requestId;
    public final String cardSchemeTitle;
    public final String transactionDate;
    public final String transactionTime;

    /**
     * Takes each value from the builder at call time; a null builder throws NullPointerException.
     * Example: a Builder with only amount 1000L and rrn set yields a context whose amount is 1000
     * and whose rrn is that string, with the other 41 fields null.
     */
    public RequestContext(Builder builder) {
        this.operationId = builder.operationId;
        this.amount = builder.amount;
        this.currency = builder.currency;
        this.currencyCode = builder.currencyCode;
        this.language = builder.language;
        this.description = builder.description;
        this.sessionId = builder.sessionId;
        this.sessionToken = builder.sessionToken;
        this.merchantCode = builder.merchantCode;
        this.merchantId = builder.merchantId;
        this.merchantName = builder.merchantName;
        this.transactionMerchantId = builder.transactionMerchantId;
        this.terminalId = builder.terminalId;
        this.terminalNumber = builder.terminalNumber;
        this.terminalSerial = builder.terminalSerial;
        this.terminalModel = builder.terminalModel;
        // These typed values are shared references to the builder's objects.
        this.paymentMethod = builder.paymentMethod;
        this.paymentMethodCode = builder.paymentMethodCode;
        this.paymentType = builder.paymentType;
        this.cardMethod = builder.cardMethod;
        this.readMethod = builder.readMethod;
        this.cardSchemeCode = builder.cardSchemeCode;
        this.cardNumber = builder.cardNumber;
        this.cardExpiry = builder.cardExpiry;
        this.cardholderName = builder.cardholderName;
        this.cardHolderVerified = builder.cardHolderVerified;
        this.encryptedData = builder.encryptedData;
        this.ksn = builder.ksn;
        this.emvData = builder.emvData;
        this.fallback = builder.fallback;
        this.rrn = builder.rrn;
        this.authorizationId = builder.authorizationId;
        this.authorizationCode = builder.authorizationCode;
        this.authorisationResponseCode = builder.authorisationResponseCode;
        this.receiptNumber = builder.receiptNumber;
        this.receiptText = builder.receiptText;
        this.terminalReceipt = builder.terminalReceipt;
        this.responseText = builder.responseText;
        this.reference = builder.reference;
        this.requestId = builder.requestId;
        this.cardSchemeTitle = builder.cardSchemeTitle;
        this.transactionDate = builder.transactionDate;
        this.transactionTime = builder.transactionTime;
    }

    /**
     * Mutable holder with one public field per context field, all starting null; set what applies,
     * then pass it to the RequestContext constructor.
     */
    public static class Builder {
        public String operationId;
        public Long amount;
        public String currency;
        public String currencyCode;
        public String language;
        public String description;
        public String sessionId;
        public String sessionToken;
        public String merchantCode;
        public String merchantId;
        public String merchantName;
        public String transactionMerchantId;
        public String terminalId;
        public String terminalNumber;
        public String terminalSerial;
        public String terminalModel;
        public EntryMode paymentMethod;
        public String paymentMethodCode;
        public PaymentTypeHolder paymentType;
        public CardMethod cardMethod;
        public ReadMethod readMethod;
        public String cardSchemeCode;
        public String cardNumber;
        public String cardExpiry;
        public String cardholderName;
        public Boolean cardHolderVerified;
        public String encryptedData;
        public String ksn;
        public String emvData;
        public Boolean fallback;
        public String rrn;
        public String authorizationId;
        public String authorizationCode;
        public String authorisationResponseCode;
        public String receiptNumber;
        public String receiptText;
        public String terminalReceipt;
        public String responseText;
        public String reference;
        public String requestId;
        public String cardSchemeTitle;
        public String transactionDate;
        public String transactionTime;
    }
}
