/*
 * Gathers an mVisa refund's fields in a Builder with public, mutable fields and copies them into a
 * RegisterOperationData whose own fields are final. build() only calls the constructor and checks
 * nothing, so unset fields stay null. Part of the builder feeds inherited PaymentData fields, so
 * code that reads it as PaymentData sees the terminal, amount, payment type and RRN.
 */
package ixrarex.payment;

/**
 * An mVisa refund's register data (RefundRegisterRequest): the operation, its terminal, auth code,
 * card, amount, RRN and batch, the device it is sent from, the payment code and the reader and
 * answer text of the operation.
 */
public class RegisterOperationData extends PaymentData {
    public final String operationId;
    public final String transactionId;
    public final String authCode;
    public final String cardMask;
    public final String cardHolderName;
    public final String expiryDate;
    public final String rrn;
    public final String deviceSerial;
    public final String deviceModel;
    public final Integer batchNumber;
    public final String paymentCode;
    public final String responseText;
    public final ReaderModel2 amountInfo;

    public RegisterOperationData(Builder builder) {
        // terminalId and amount have no fields of their own; they exist here only as the inherited
        // PaymentData values.
        this.terminalId = builder.terminalId;
        this.amount = builder.amount;
        // The builder's cardType, a PaymentType2, becomes the inherited transactionType.
        this.transactionType = builder.cardType;
        // The RRN is kept twice, as the inherited reference and as rrn.
        this.reference = builder.rrn;
        this.operationId = builder.operationId;
        this.transactionId = builder.transactionId;
        this.authCode = builder.authCode;
        this.cardMask = builder.cardMask;
        this.cardHolderName = builder.cardHolderName;
        this.expiryDate = builder.expiryDate;
        this.rrn = builder.rrn;
        this.deviceSerial = builder.deviceSerial;
        this.deviceModel = builder.deviceModel;
        this.batchNumber = builder.batchNumber;
        this.paymentCode = builder.paymentCode;
        this.responseText = builder.responseText;
        this.amountInfo = builder.amountInfo;
    }

    public static class Builder {
        public String operationId;
        public String transactionId;
        public String terminalId;
        public String authCode;
        public String cardMask;
        public String cardHolderName;
        public String expiryDate;
        public Long amount;
        public String rrn;
        public String deviceSerial;
        public String deviceModel;
        public Integer batchNumber;
        public PaymentType2 cardType;
        public String paymentCode;
        public String responseText;
        public ReaderModel2 amountInfo;

        public RegisterOperationData build() {
            return new RegisterOperationData(this);
        }
    }
}
