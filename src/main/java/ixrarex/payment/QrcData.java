package ixrarex.payment;

/**
 * The QR part of a dynamic QR refund's PIData (RefundRegisterRequest5): the QR code's id, its info
 * text and the amount. Unset fields stay null and are left out of the serialized message.
 */
public class QrcData {
    @FieldSerialization
    public final String info;
    @FieldSerialization
    public final Long amount;
    @FieldSerialization
    public final String qrcId;

    public QrcData(Builder builder) {
        this.info = builder.info;
        this.amount = builder.amount;
        this.qrcId = builder.qrcId;
    }

    public static class Builder {
        public String info;
        public Long amount;
        public String qrcId;

        public QrcData build() {
            return new QrcData(this);
        }
    }
}
