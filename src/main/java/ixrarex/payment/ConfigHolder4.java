package ixrarex.payment;

/**
 * Keeps a fixed reference to the status callback given at construction.
 */
public class ConfigHolder4 {
    public final PaymentStatusCallback source;

    public ConfigHolder4(PaymentStatusCallback source) {
        this.source = source;
    }
}
