package ixrarex.payment;

/**
 * The extra part of a refund's PIData: the operation's reference, and for a refund of a registered
 * operation (RefundRegisterRequest) its transaction id.
 * Unset fields stay null and are left out of the serialized message.
 */
public class ExtraAttributes {
    @FieldSerialization
    public final String reference;
    @FieldSerialization
    public final String transactionId;

    public ExtraAttributes(Builder builder) {
        this.reference = builder.reference;
        this.transactionId = builder.transactionId;
    }

    public static class Builder {
        public String reference;
        public String transactionId;

        public ExtraAttributes build() {
            return new ExtraAttributes(this);
        }
    }
}
