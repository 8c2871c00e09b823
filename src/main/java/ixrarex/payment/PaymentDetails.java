package ixrarex.payment;

public class PaymentDetails extends EmptyBase {

    public final PaymentInfo details;

    public final String code;

    /**
     * Copies the builder's fields at construction, so later reassigning them has no effect.
     */
    public PaymentDetails(Builder builder) {
        this.details = builder.details;
        this.code = builder.code;
    }

    public static class Builder {
        public String code;
        public PaymentInfo details;
    }
}
