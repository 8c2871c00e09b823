package ixrarex.payment;

/**
 * Thrown when a barcode is found but its content breaks the format's rules. One shared instance without a stack trace is thrown.
 */
public final class FormatException extends Exception {
    public static final FormatException INSTANCE = new FormatException();

    private FormatException() {
        super(null, null, false, false);
    }
}
