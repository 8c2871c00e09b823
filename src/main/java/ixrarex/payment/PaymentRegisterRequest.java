package ixrarex.payment;

import java.util.List;

/**
 * Built only from a Builder. Every field is read once at construction, so later builder changes do
 * not reach the request. The items list is shared by reference, not copied.
 */
public class PaymentRegisterRequest extends BaseRequest2 {
    public final boolean signRequired;
    public final Integer terminalCode;
    public final PaymentType2 cardType;
    public final Integer currencyCode;
    public final String customerEmail;
    public final Long timestamp;
    public final boolean confirmed;
    public final Integer receiptNumber;
    public final InvoiceData cardData;
    public final String requestId;
    public final ReaderModel2 readerModel;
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
    public final List<TransactionRequest3> items;

    /**
     * Fields left unset on the builder stay null here, or false for signRequired.
     */
    public PaymentRegisterRequest(Builder builder) {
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
        // builder.confirmed is a Boolean unboxed into a boolean, so it must be set: a null value
        // throws NullPointerException here.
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
    }

    /**
     * Plain mutable holder with public fields. Set what is needed, then pass it to the request
     * constructor.
     */
    public static class Builder {
        public String track3;
        public String requestId;
        public String customerName;
        public Boolean cardPresent;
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
        public List<TransactionRequest3> items;
        public ReaderModel2 readerModel;
        public String locale;
    }
}
