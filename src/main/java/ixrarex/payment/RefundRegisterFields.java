package ixrarex.payment;

/**
 * A dynamic QR refund's register data (RefundRegisterRequest5): the QR code's id, its info text and
 * the refunded amount. The merchant, terminal and payment type come from PaymentData.
 */
public class RefundRegisterFields extends PaymentData {
    public String qrcId;
    public String info;
    /**
     * Must not be null: the request reads its value for the QR part. It hides PaymentData.amount,
     * which the message's amount part reads, so a caller fills both.
     */
    public Amount amount;

    /** The refunded amount as the QR part of the request sends it, in minor units. */
    public static class Amount {
        public final Long value;

        public Amount(Long value) {
            this.value = value;
        }
    }
}
