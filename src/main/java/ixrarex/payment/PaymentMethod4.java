/*
 * Holds a payment method's display label and whether it is a basic or an online-bank type.
 */
package ixrarex.payment;

public class PaymentMethod4 {

    public static enum PaymentMethodType {
        BASIC,
        ONLINE_BANK
    }

    public final PaymentMethodType type;

    public final String label;

    public PaymentMethod4(String label, PaymentMethodType type) {
        this.label = label;
        this.type = type;
    }
}
