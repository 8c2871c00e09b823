/*
 * Payment request whose final fields are copied from a mutable Builder when build is called.
 */
package ixrarex.payment;

public class PaymentRequest3 extends RequestConfig2 {
    public final Integer amount;
    public final String authCode;
    public final String cardNumber;
    public final String currency;
    public final boolean confirmed;
    public final String description2;
    public final String email2;
    public final String phone;
    public final String receiptNumber;
    public final String reference;
    public final Boolean signed;
    public final String title;

    public PaymentRequest3(Builder builder, PaymentRequest3Access access) {
        super(builder);

        // Fields are copied at construction, so later Builder changes leave a built request
        // unchanged; signed may stay null, while confirmed defaults to false.
        amount = builder.amount;
        currency = builder.currency;
        title = builder.title;
        description2 = builder.description2;
        reference = builder.reference;
        authCode = builder.authCode;
        receiptNumber = builder.receiptNumber;
        cardNumber = builder.cardNumber;
        signed = builder.signed;
        phone = builder.phone;
        email2 = builder.email2;
        confirmed = builder.confirmed;
    }

    /**
     * Fields are public and set directly before build, and the builder also goes to RequestConfig2
     * through super.
     */
    public static class Builder extends RequestConfig2.Builder {

        public Integer amount;
        public String currency;
        public String title;
        public String description2;
        public String reference;
        public String extraData;
        public String authCode;
        public String receiptNumber;
        public String cardNumber;
        public Boolean signed;
        public String phone;
        public String email2;
        public String extraValue;
        public boolean confirmed;

        public PaymentRequest3 build() {
            return new PaymentRequest3(this, null);
        }
    }
}
