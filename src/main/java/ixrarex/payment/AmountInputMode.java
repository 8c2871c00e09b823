package ixrarex.payment;

/**
 * How the amount is typed (the terminal config's AmountInputType). DEFAULT: whole units, with a
 * separator for the fraction. MINOR_UNITS: digits only, read as minor units from the right, the way
 * a cash register takes them.
 */
public enum AmountInputMode {
    DEFAULT("DEFAULT"),
    MINOR_UNITS("MINOR_UNITS");

    /** The name the config gives. */
    public final String value;

    AmountInputMode(String value) {
        this.value = value;
    }
}
