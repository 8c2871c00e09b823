/*
 * Payment methods, each carrying a fixed integer code.
 */
package ixrarex.payment;

public enum PaymentMethod2 {
    Cash(1031),
    Electronic(1081);

    public int code;

    PaymentMethod2(int code) {
        this.code = code;
    }
}
