package ixrarex.payment;

/**
 * How the card slip is printed (the terminal config's SlipPrinting): on its own, after asking,
 * or not at all.
 */
public enum SlipPrintMode {
    AUTO("AUTO"),
    MANUAL("MANUAL"),
    DISABLED("DISABLED");

    /** The name the config gives. */
    public final String value;

    SlipPrintMode(String value) {
        this.value = value;
    }
}
