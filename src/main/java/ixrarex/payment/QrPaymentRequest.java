package ixrarex.payment;

/**
 * A dynamic QR payment's register data (TerminalKeysHandler sends it as RefundRegisterRequest5):
 * the merchant, terminal and order, the amount and currency, the operation, the device, the time
 * it is sent, the batch, the payment type and the reader and answer text of the operation.
 */
public class QrPaymentRequest extends RefundRegisterFields {
    public final String merchantId;
    public final String currencyCode;
    public final String orderId;
    public final String description;
    public final String operationId;
    public final String deviceId;
    public final String dateTime;
    public final String timezoneOffset;
    public final Integer batchNumber;
    public final String operationCode;
    public final String responseText;
    public final ReaderModel2 amountInfo;

    public QrPaymentRequest(Builder builder) {
        this.terminalId = builder.terminalId;
        ((PaymentData) this).amount = builder.amount;
        this.amount = new Amount(builder.amount);
        this.currency = builder.currencyCode;
        this.transactionType = builder.cardType;
        this.merchantId = builder.merchantId;
        this.currencyCode = builder.currencyCode;
        this.orderId = builder.orderId;
        this.description = builder.description;
        this.operationId = builder.operationId;
        this.deviceId = builder.deviceId;
        this.dateTime = builder.dateTime;
        this.timezoneOffset = builder.timezoneOffset;
        this.batchNumber = builder.batchNumber;
        this.operationCode = builder.operationCode;
        this.responseText = builder.responseText;
        this.amountInfo = builder.amountInfo;
    }

    public static class Builder {
        public String terminalId;
        public String merchantId;
        public Long amount;
        public String currencyCode;
        public String orderId;
        public String description;
        public String operationId;
        public String deviceId;
        public String dateTime;
        public String timezoneOffset;
        public Integer batchNumber;
        public PaymentType2 cardType;
        public String operationCode;
        public String responseText;
        public ReaderModel2 amountInfo;

        public QrPaymentRequest build() {
            return new QrPaymentRequest(this);
        }
    }
}
