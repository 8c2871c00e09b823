/*
 * Gathers a cash refund's fields in a Builder with public, mutable fields and copies them into a
 * RefundRequest whose own fields are final. build() only calls the constructor and checks nothing,
 * so any field left unset stays null. The constructor also fills inherited PaymentData fields, so
 * code that reads a request as PaymentData sees the same terminal, merchant, RRN, currency,
 * payment type and card number.
 */
package ixrarex.payment;

/**
 * A cash refund's register data (RefundRegisterRequest3 and ExpenseRefundRegisterRequest): the
 * operation's terminal, merchant, date and time, STAN, RRN, card and batch, the time it is sent,
 * and the reader and answer text of the operation.
 */
public class RefundRequest extends PaymentData {
    public final String merchantId;
    public final String transactionDate;
    public final String transactionTime;
    public final String stan;
    public final String bankData;
    public final String rrn;
    public final String localDateTime;
    public final String timezoneOffset;
    public final Integer batchNumber;
    public final CardholderInfo cardHolder;
    public final ReaderModel2 amountInfo;
    public final String responseText;

    public RefundRequest(Builder builder) {
        this.terminalId = builder.terminalId;
        // The merchant id is stored twice, as the inherited accountName and as merchantId; the RRN
        // is likewise both reference and rrn.
        this.accountName = builder.merchantId;
        this.reference = builder.rrn;
        this.currency = builder.currency;
        // The builder's paymentType becomes the inherited transactionType.
        this.transactionType = builder.paymentType;
        this.merchantId = builder.merchantId;
        this.transactionDate = builder.transactionDate;
        this.transactionTime = builder.transactionTime;
        this.stan = builder.stan;
        this.bankData = builder.bankData;
        this.rrn = builder.rrn;
        // There is no cardNumber field of its own here, so this sets the inherited PaymentData
        // field.
        this.cardNumber = builder.cardNumber;
        this.localDateTime = builder.localDateTime;
        this.timezoneOffset = builder.timezoneOffset;
        this.batchNumber = builder.batchNumber;
        this.cardHolder = builder.cardHolder;
        this.amountInfo = builder.amountInfo;
        this.responseText = builder.responseText;
    }

    public static class Builder {
        public String terminalId;
        public String merchantId;
        public String transactionDate;
        public String transactionTime;
        public String stan;
        public String bankData;
        public String rrn;
        public String currency;
        public String cardNumber;
        public String localDateTime;
        public String timezoneOffset;
        public Integer batchNumber;
        public PaymentType2 paymentType;
        public CardholderInfo cardHolder;
        public ReaderModel2 amountInfo;
        public String responseText;

        public RefundRequest build() {
            return new RefundRequest(this);
        }
    }
}
