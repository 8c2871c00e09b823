package ixrarex.payment;

/**
 * The extra part of a refund's PIData: the operation's reference, and for a refund of a registered
 * operation (RefundRegisterRequest) its transaction id and the original operation's reference.
 * Unset fields stay null and are left out of the serialized message.
 */
public class ExtraAttributes {
    @FieldSerialization
    public final String reference;
    @FieldSerialization
    public final String transactionId;
    @FieldSerialization
    public final String originalReference;

    public ExtraAttributes(Builder builder) {
        this.reference = builder.reference;
        this.transactionId = builder.transactionId;
        this.originalReference = builder.originalReference;
    }

    public static class Builder {
        public String reference;
        public String transactionId;
        public String originalReference;

        public ExtraAttributes build() {
            return new ExtraAttributes(this);
        }
    }
}
