/*
 * Pairs a payment method name with its mode, which is either BASIC or ONLINE_BANK.
 */
package ixrarex.payment;

public class PaymentMethod5 {

    public final String name;
    public final PaymentMode mode;

    public PaymentMethod5(String name, PaymentMode mode) {
        this.name = name;
        this.mode = mode;
    }

    public enum PaymentMode {

        BASIC, ONLINE_BANK

    }
}
