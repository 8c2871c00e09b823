package ixrarex.payment;

/**
 * The Bluetooth names a Spire PIN pad reports start with its model.
 */
public enum KnownDeviceName {
    ;

    public final String prefix;

    KnownDeviceName(String prefix) {
        this.prefix = prefix;
    }
}
