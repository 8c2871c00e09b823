package ixrarex.payment;

/**
 * The extra part of an ECOM refund's PIData (RefundRegisterRequest6): the channel, the currency's
 * code and the reason. Unset fields stay null and are left out of the serialized message.
 */
public class ProcessingInfo {
    @FieldSerialization
    public final String channel;
    @FieldSerialization
    public final String currency;
    @FieldSerialization
    public final String reason;

    public ProcessingInfo(Builder builder) {
        this.channel = builder.channel;
        this.currency = builder.currency;
        this.reason = builder.reason;
    }

    public static class Builder {
        public String channel;
        public String currency;
        public String reason;

        public ProcessingInfo build() {
            return new ProcessingInfo(this);
        }
    }
}
