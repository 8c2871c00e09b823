package ixrarex.payment;

/**
 * Card read methods, each carrying the text code used for it.
 */
public enum ReadMethod {
    UNKNOWN(""),
    MAGNETIC("MAGNETIC"),
    CHIP("CHIP"),
    MAGNETIC_AND_CHIP("MAGNETIC/CHIP");

    public final String code;

    ReadMethod(String code) {
        this.code = code;
    }
}
