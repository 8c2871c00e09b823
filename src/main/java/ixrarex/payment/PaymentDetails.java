package ixrarex.payment;

/** A slip to print as a template; its code is the id of the command that prints it. */
public class PaymentDetails extends PrintData {

    public final ItemList3 details;

    public final String code;

    /**
     * Copies the builder's fields at construction, so later reassigning them has no effect.
     */
    public PaymentDetails(Builder builder) {
        super(builder.code);
        this.details = builder.details;
        this.code = builder.code;
    }

    public static class Builder {
        public String code;
        public ItemList3 details;
    }
}
