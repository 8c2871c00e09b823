package ixrarex.payment;

/**
 * The extra part of a register message's PIData (PaymentInfo): where the operation came from, its
 * terminal id and its reference. Unset fields stay null and are left out of the serialized
 * message.
 */
public class TransactionMeta {
    @FieldSerialization
    public final String source;
    @FieldSerialization
    public final String tid;
    @FieldSerialization
    public final String reference;

    public TransactionMeta(Builder builder) {
        this.source = builder.source;
        this.tid = builder.tid;
        this.reference = builder.reference;
    }

    public static class Builder {
        public String source;
        public String tid;
        public String reference;

        public TransactionMeta build() {
            return new TransactionMeta(this);
        }
    }
}
