/*
 * Holds a payment system's id and name; toString prints both in quotes under the label
 * PaymentSystemConv.
 */
package ixrarex.payment;

public class PaymentSystem {
    public final String id;
    public final String name;

    public PaymentSystem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "PaymentSystemConv {"
                + "id='" + id + '\''
                + ", name='" + name + '\''
                + '}';
    }
}
