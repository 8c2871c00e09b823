package ixrarex.payment;

/**
 * A name and value tied to one payment system. All fields are final and set only in the
 * constructor.
 */
public class ConnectionParams {
    public final PaymentSystemDto device;
    public final String name;
    public final String value;

    public ConnectionParams(PaymentSystemDto device, String name, String value) {
        this.device = device;
        this.name = name;
        this.value = value;
    }
}
