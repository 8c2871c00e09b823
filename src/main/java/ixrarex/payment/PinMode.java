/*
 * Modes combining PIN, signature and PIN bypass, each carrying a text label such as PIN/SIGN.
 */
package ixrarex.payment;

public enum PinMode {
    NO(""),
    PIN("PIN"),
    PIN_SIGN("PIN/SIGN"),
    SIGN("SIGN"),
    PINBYPASS("PINBYPASS"),
    PIN_PINBYPASS("PIN/PINBYPASS");

    public final String label;

    PinMode(String label) {
        this.label = label;
    }

}
