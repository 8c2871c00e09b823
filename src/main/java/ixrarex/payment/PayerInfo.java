package ixrarex.payment;

/**
 * Payer part of a message's PIData: who paid, as the register request knows them. Unset fields
 * stay null and are left out of the serialized message.
 */
public class PayerInfo {
    @FieldSerialization
    private final String payerCode;
    @FieldSerialization
    private final String payerName;
    @FieldSerialization
    private final String payerPhone;
    @FieldSerialization
    private final String payerId;
    @FieldSerialization
    private final String email;

    public PayerInfo(Builder builder) {
        this.payerCode = builder.payerCode;
        this.payerName = builder.payerName;
        this.payerPhone = builder.payerPhone;
        this.payerId = builder.payerId;
        this.email = builder.email;
    }

    public static class Builder {
        public String payerCode;
        public String payerName;
        public String payerPhone;
        public String payerId;
        public String email;

        public PayerInfo build() {
            return new PayerInfo(this);
        }
    }
}
