/*
 * Holds every field of a payment register request as an immutable snapshot: the constructor copies
 * each field of a filled Builder one by one, with no checks or defaults. The Builder is a plain
 * bag of public mutable fields, so callers set what they know, leave the rest null or false, then
 * pass it to the constructor. Reference-typed values such as items and cardData are shared with
 * the builder, not copied, while the field values themselves are fixed at construction.
 */
package ixrarex.payment;

import java.util.List;

/**
 * Every field is public and final; reference-typed ones (Long, Integer, Boolean, String, enums)
 * stay null when the builder leaves them unset, so readers must check before unboxing.
 */
public class PaymentRegisterRequest extends BaseRequest2 {
    /**
     * Primitive in both request and builder, so an unset builder leaves it false.
     */
    public final boolean signRequired;
    public final Integer terminalCode;
    public final PaymentType2 cardType;
    public final Integer currencyCode;
    public final String customerEmail;
    public final Long timestamp;
    /**
     * Always true or false once built; the constructor shows how it is read from the builder.
     */
    public final boolean confirmed;
    public final Integer receiptNumber;
    public final InvoiceData cardData;
    public final String requestId;
    public final ReaderModel2 readerModel;
    /**
     * Nullable like the other Long amounts (cashback, bonusAmount, surchargeAmount): a missing
     * amount stays null, not 0.
     */
    public final Long amount;
    public final String language;
    public final String track3;
    public final String track2;
    public final String track1;
    public final String merchantId;
    public final String description;
    public final Integer batchNumber;
    public final String customerName;
    public final String extra;
    public final String expiryDate;
    public final String cardNumber;
    public final String tipNote;
    public final String memo;
    public final Boolean cardPresent;
    public final String code;
    public final String info;
    public final String address;
    public final String phone;
    public final String reference;
    public final String secret;
    public final String comment;
    /**
     * The same List object the builder held, so adding to the builder's list after construction
     * changes this one too.
     */
    public final List<PrinterGoodsData.Goods> items;
    // what the payment register request adds: the card's and the host's answer
    public final Long cashback;
    public final String cardSchemeCode;
    public final String cardSchemeTitle;
    /**
     * Like signRequired, primitive on both sides, so false unless the builder sets it.
     */
    public final boolean pinRequired;
    public final String currency;
    public final String cardMask;
    public final PaymentMethod paymentSystem;
    public final String authCode;
    public final String cardSequence;
    public final String cardHolderJson;
    public final Long bonusAmount;
    public final String maskedPan;
    public final String applicationId;
    public final String approvalCode;
    public final String authorizationId;
    public final Boolean verified;
    public final String transactionDate;
    public final String transactionTime;
    public final String currentDateTimeStamp;
    public final String currentTimezoneOffset;
    public final String paymentMethodCode;
    public final String rrn;
    public final String responseText;
    public final Long surchargeAmount;
    public final String surchargeCurrency;
    public final CardOperationType transactionType;
    // what the register-failed message adds: the card's EMV results
    public final String stan;
    public final String terminalId;
    public final String applicationLabel;
    public final String pan;
    public final String rawPaymentData;
    public final String terminalVerificationResult;
    public final String cryptogram;
    public final String transactionCertificate;
    public final String posOperationId;
    public final String errorCode;
    public final String pinBlock;
    public final String additionalInfo;
    public final Boolean pinBased;
    public final String ksn;
    public final String cvv;
    public final String merchantCategory;
    public final String terminalIdCode;
    public final String payerCode;
    public final String payerId;

    /**
     * Reads the builder once: later changes to its fields do not reach this request, e.g. setting
     * builder.amount = 500L after construction leaves amount at its earlier value, while edits
     * inside items or cardData show through.
     */
    public PaymentRegisterRequest(Builder builder, Object unused) {
        this.requestId = builder.requestId;
        this.merchantId = builder.merchantId;
        this.terminalCode = builder.terminalCode;
        this.batchNumber = builder.batchNumber;
        this.amount = builder.amount;
        this.cardPresent = builder.cardPresent;
        this.currencyCode = builder.currencyCode;
        this.description = builder.description;
        this.receiptNumber = builder.receiptNumber;
        this.language = builder.language;
        this.cardNumber = builder.cardNumber;
        this.expiryDate = builder.expiryDate;
        this.customerName = builder.customerName;
        this.customerEmail = builder.customerEmail;
        // builder.confirmed is a Boolean unboxed into a primitive, so it must be set before
        // construction; null throws NullPointerException here.
        this.confirmed = builder.confirmed;
        this.phone = builder.phone;
        this.address = builder.address;
        this.comment = builder.comment;
        this.code = builder.code;
        this.info = builder.info;
        this.secret = builder.secret;
        this.cardType = builder.cardType;
        this.readerModel = builder.readerModel;
        this.track1 = builder.track1;
        this.track2 = builder.track2;
        this.track3 = builder.track3;
        this.reference = builder.reference;
        this.memo = builder.memo;
        this.tipNote = builder.tipNote;
        this.extra = builder.extra;
        this.cardData = builder.cardData;
        this.items = builder.items;
        this.signRequired = builder.signRequired;
        this.timestamp = builder.timestamp;
        this.cashback = builder.cashback;
        this.cardSchemeCode = builder.cardSchemeCode;
        this.cardSchemeTitle = builder.cardSchemeTitle;
        this.pinRequired = builder.pinRequired;
        this.currency = builder.currency;
        this.cardMask = builder.cardMask;
        this.paymentSystem = builder.paymentSystem;
        this.authCode = builder.authCode;
        this.cardSequence = builder.cardSequence;
        this.cardHolderJson = builder.cardHolderJson;
        this.bonusAmount = builder.bonusAmount;
        this.maskedPan = builder.maskedPan;
        this.applicationId = builder.applicationId;
        this.approvalCode = builder.approvalCode;
        this.authorizationId = builder.authorizationId;
        this.verified = builder.verified;
        this.transactionDate = builder.transactionDate;
        this.transactionTime = builder.transactionTime;
        this.currentDateTimeStamp = builder.currentDateTimeStamp;
        this.currentTimezoneOffset = builder.currentTimezoneOffset;
        this.paymentMethodCode = builder.paymentMethodCode;
        this.rrn = builder.rrn;
        this.responseText = builder.responseText;
        this.surchargeAmount = builder.surchargeAmount;
        this.surchargeCurrency = builder.surchargeCurrency;
        this.transactionType = builder.transactionType;
        this.stan = builder.stan;
        this.terminalId = builder.terminalId;
        this.applicationLabel = builder.applicationLabel;
        this.pan = builder.pan;
        this.rawPaymentData = builder.rawPaymentData;
        this.terminalVerificationResult = builder.terminalVerificationResult;
        this.cryptogram = builder.cryptogram;
        this.transactionCertificate = builder.transactionCertificate;
        this.posOperationId = builder.posOperationId;
        this.errorCode = builder.errorCode;
        this.pinBlock = builder.pinBlock;
        this.additionalInfo = builder.additionalInfo;
        this.pinBased = builder.pinBased;
        this.ksn = builder.ksn;
        this.cvv = builder.cvv;
        this.merchantCategory = builder.merchantCategory;
        this.terminalIdCode = builder.terminalIdCode;
        this.payerCode = builder.payerCode;
        this.payerId = builder.payerId;
    }

    /**
     * Fields start at Java defaults: null for objects and wrappers, false for signRequired and
     * pinRequired. Nothing validates them, and one builder may build several requests, which then
     * share its items list and cardData.
     */
    public static class Builder {
        public String track3;
        public String requestId;
        public String customerName;
        public Boolean cardPresent;
        /**
         * Declares ten String fields at once; each starts null.
         */
        public String track2, reference, customerEmail, track1, comment, language, code, info, cardNumber, note;
        public String description;
        public String secret;
        public String expiryDate;
        public String merchantId;
        public String memo;
        public PaymentType2 cardType;
        public Integer receiptNumber;
        public Integer batchNumber;
        public Integer currencyCode;

        public String nickname;
        public String phone;
        public String address;
        public String tipNote;
        public String extra;
        public Integer terminalCode;
        public Long amount;
        public InvoiceData cardData;
        public Boolean confirmed;
        public boolean signRequired;
        public Long timestamp;
        /**
         * This list reference is handed to every request built from this builder.
         */
        public List<PrinterGoodsData.Goods> items;
        public ReaderModel2 readerModel;
        public String locale;
        public Long cashback;
        public String cardSchemeCode;
        public String cardSchemeTitle;
        public boolean pinRequired;
        public String currency;
        public String cardMask;
        public PaymentMethod paymentSystem;
        public String authCode;
        public String cardSequence;
        public String cardHolderJson;
        public Long bonusAmount;
        public String maskedPan;
        public String applicationId;
        public String approvalCode;
        public String authorizationId;
        public Boolean verified;
        public String transactionDate;
        public String transactionTime;
        public String currentDateTimeStamp;
        public String currentTimezoneOffset;
        public String paymentMethodCode;
        public String rrn;
        public String responseText;
        public Long surchargeAmount;
        public String surchargeCurrency;
        public CardOperationType transactionType;
        public String stan;
        public String terminalId;
        public String applicationLabel;
        public String pan;
        public String rawPaymentData;
        public String terminalVerificationResult;
        public String cryptogram;
        public String transactionCertificate;
        public String posOperationId;
        public String errorCode;
        public String pinBlock;
        public String additionalInfo;
        public Boolean pinBased;
        public String ksn;
        public String cvv;
        public String merchantCategory;
        public String terminalIdCode;
        public String payerCode;
        public String payerId;
    }
}
