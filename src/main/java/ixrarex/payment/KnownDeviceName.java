package ixrarex.payment;

/**
 * The Bluetooth names a Spire PIN pad reports start with its model.
 */
public enum KnownDeviceName {
    SPM2("SPm2"),
    SPM20("SPm20"),
    SPC2("SPc2"),
    SPG2("SPg2"),
    SPR2("SPr2");

    public final String prefix;

    KnownDeviceName(String prefix) {
        this.prefix = prefix;
    }
}
