package ixrarex.payment;

/**
 * Thrown when a barcode is found but its check digits or error correction do not match. One shared instance without a stack trace is thrown.
 */
public final class ChecksumException extends Exception {
    public static final ChecksumException INSTANCE = new ChecksumException();

    private ChecksumException() {
        super(null, null, false, false);
    }
}
