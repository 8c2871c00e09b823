/*
 * Collects an e-commerce refund's fields through a mutable Builder, then copies them into final
 * fields and also fills the inherited PaymentData fields. Code that reads either set of fields
 * sees the same values. build works with any fields unset, and those stay null.
 */
package ixrarex.payment;

/**
 * An e-commerce refund's register data (RefundRegisterRequest6): the merchant, terminal and order,
 * the amount and currency, the card, the session, the time it is sent, the batch, the payment
 * system and the reader and answer text of the operation.
 */
public class PaymentRequestData extends PaymentData {
    public final String merchantId;
    public final String orderId;
    public final String channel;
    public final String reason;
    public final String orderDescription;
    public final String currencyCode;
    public final CardData cardData;
    public final String sessionId;
    public final String dateTime;
    public final String timezoneOffset;
    public final Integer batchNumber;
    public final String paymentSystemCode;
    public final ReaderModel2 amountInfo;
    public final String responseText;

    /**
     * The other inherited fields (card number, method, scheme, product, merchant name, address and
     * code, rgid, source, reference) are left unset.
     */
    public PaymentRequestData(Builder builder) {
        this.terminalId = builder.terminalId;
        // Inherited fields are filled from builder fields under other names: the session id
        // becomes the account number and the merchant id the account name, so both values appear
        // twice.
        this.accountNumber = builder.sessionId;
        this.accountName = builder.merchantId;
        this.amount = builder.amount;
        // The currency code is copied into both currency and currencyCode, and paymentType becomes
        // the inherited transactionType.
        this.currency = builder.currencyCode;
        this.transactionType = builder.paymentType;
        this.merchantId = builder.merchantId;
        this.orderId = builder.orderId;
        this.channel = builder.channel;
        this.reason = builder.reason;
        this.orderDescription = builder.orderDescription;
        this.currencyCode = builder.currencyCode;
        this.cardData = builder.cardData;
        this.sessionId = builder.sessionId;
        this.dateTime = builder.dateTime;
        this.timezoneOffset = builder.timezoneOffset;
        this.batchNumber = builder.batchNumber;
        this.paymentSystemCode = builder.paymentSystemCode;
        this.amountInfo = builder.amountInfo;
        this.responseText = builder.responseText;
    }

    public static class Builder {
        public String merchantId;
        public String terminalId;
        public String orderId;
        public String channel;
        public String reason;
        public String orderDescription;
        public Long amount;
        public String currencyCode;
        public CardData cardData;
        public String sessionId;
        public String dateTime;
        public String timezoneOffset;
        public Integer batchNumber;
        public PaymentType2 paymentType;
        public String paymentSystemCode;
        public ReaderModel2 amountInfo;
        public String responseText;

        public PaymentRequestData build() {
            return new PaymentRequestData(this);
        }
    }
}
