/*
 * Immutable payment request whose public final fields are copied one by one from a Builder whose
 * fields are assigned directly. Unset boxed and String fields stay null, orderId stays 0 and
 * templateEmulate stays false, and nothing is checked at construction. Reassigning builder fields
 * afterwards does not change a built request, but macData refers to the same InvoiceData object as
 * the builder's.
 */
package ixrarex.payment;

public class PaymentRequest2 extends Placeholder7 {

    public final String terminalExternalId;
    public final String sign;
    public final Integer paymentId;
    /**
     * amount, denomination, tip and discountAmount are boxed Integers, so unboxing an unset one
     * throws NullPointerException.
     */
    public final Integer amount;
    public final Integer denomination;
    public final Integer tip;
    /**
     * This is a primitive long, so an unset orderId is 0 rather than null, unlike the boxed number
     * fields.
     */
    public final long orderId;
    public final Integer type;
    public final String skip;
    public final Integer discountAmount;
    public final String freeOnArticleList;
    public final String sourceName;
    public final String sourceNumber;
    public final String cardMethod;
    public final String chequeLayout;
    /**
     * Boolean rather than boolean, so null (not set) stays distinct from false; cardholderPresent
     * works the same way.
     */
    public final Boolean forceSkipPrintError;
    public final String comment;
    public final String multimodule;
    public final String readerNumber;
    public final Integer receiptId;
    public final String extraData;
    public final PaymentType2 paymentType;
    public final Boolean cardholderPresent;
    public final String email;
    public final String phone;
    public final ReaderModel2 readerModel;
    public final String serialNumber;
    public final String pinData;
    public final String pinKsn;
    public final String trackData;
    public final String tlv;
    public final InvoiceData macData;
    public final boolean templateEmulate;

    /**
     * Reads every builder field that has a counterpart here; currency, description and
     * readerAddress exist only on Builder and are not read.
     */
    public PaymentRequest2(Builder builder) {
        this.terminalExternalId = builder.terminalExternalId;
        this.sign = builder.sign;
        this.paymentId = builder.paymentId;
        this.amount = builder.amount;
        this.denomination = builder.denomination;
        this.tip = builder.tip;
        this.orderId = builder.orderId;
        this.type = builder.type;
        this.skip = builder.skip;
        this.discountAmount = builder.discountAmount;
        this.freeOnArticleList = builder.freeOnArticleList;
        this.sourceName = builder.sourceName;
        this.sourceNumber = builder.sourceNumber;
        this.cardMethod = builder.cardMethod;
        this.chequeLayout = builder.chequeLayout;
        this.forceSkipPrintError = builder.forceSkipPrintError;
        this.comment = builder.comment;
        this.multimodule = builder.multimodule;
        this.readerNumber = builder.readerNumber;
        this.receiptId = builder.receiptId;
        this.extraData = builder.extraData;
        this.paymentType = builder.paymentType;
        this.cardholderPresent = builder.cardholderPresent;
        this.email = builder.email;
        this.phone = builder.phone;
        this.readerModel = builder.readerModel;
        this.serialNumber = builder.serialNumber;
        this.pinData = builder.pinData;
        this.pinKsn = builder.pinKsn;
        this.trackData = builder.trackData;
        this.tlv = builder.tlv;
        this.macData = builder.macData;
        this.templateEmulate = builder.templateEmulate;
    }

    /**
     * Plain field holder with no setters or build method: callers assign its public fields and
     * pass it to the PaymentRequest2 constructor, which may be called again with the same builder.
     */
    public static class Builder {
        public String terminalExternalId;
        public String sign;
        public Integer paymentId;
        public Integer amount;
        public Integer denomination;
        public Integer tip;
        public long orderId;
        public Integer type;
        public String skip;
        public Integer discountAmount;
        public String freeOnArticleList;
        public String sourceName;
        public String sourceNumber;
        public String currency;
        public String description;
        public String cardMethod;
        public String chequeLayout;
        public Boolean forceSkipPrintError;
        public String comment;
        public String multimodule;
        public String readerNumber;
        public Integer receiptId;
        public String extraData;
        public PaymentType2 paymentType;
        public Boolean cardholderPresent;
        public String email;
        public String phone;
        public ReaderModel2 readerModel;
        public String readerAddress;
        public String serialNumber;
        public String pinData;
        public String pinKsn;
        public String trackData;
        public String tlv;
        public InvoiceData macData;
        public boolean templateEmulate;
    }
}
