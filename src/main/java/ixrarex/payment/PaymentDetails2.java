/*
 * Immutable payment details copied field by field from a mutable Builder.
 */
package ixrarex.payment;

public class PaymentDetails2 extends Placeholder7 {

    public static class Builder {

        public String title;

        public String subtitle;

        public byte[] payload;

        public Integer retryCount;
    }

    public final String title;
    public final String subtitle;
    public final byte[] payload;
    public final Integer retryCount;

    /**
     * The payload array reference is copied, not the array itself, so the builder and this object
     * share one array.
     */
    public PaymentDetails2(Builder builder, Object unused){
        title = builder.title;
        subtitle = builder.subtitle;
        payload = builder.payload;
        retryCount = builder.retryCount;
    }
}
