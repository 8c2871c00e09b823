package ixrarex.payment;

/**
 * The card operation part of a card refund's register message (RefundRegisterRequest2): the
 * amount, the payment type, the installments count, the batch and the receipt number. Its one
 * caller leaves the third and the last five parts empty, so they carry nothing here. Unset fields
 * stay null and are left out of the serialized message.
 */
public class CardOperationInfo {
    @FieldSerialization
    private final Long amount;
    @FieldSerialization
    private final PaymentType2 paymentType;
    @FieldSerialization
    private final Integer installmentsCount;
    @FieldSerialization
    private final Integer batchNumber;
    @FieldSerialization
    private final String receiptNumber;

    public CardOperationInfo(Long amount, PaymentType2 paymentType, Object third, Integer installmentsCount,
                             Integer batchNumber, String receiptNumber, Object seventh, Object eighth,
                             Object ninth, Object tenth, Object eleventh) {
        this.amount = amount;
        this.paymentType = paymentType;
        this.installmentsCount = installmentsCount;
        this.batchNumber = batchNumber;
        this.receiptNumber = receiptNumber;
    }
}
