package ixrarex.payment;

/**
 * Thrown when a row or symbol holds no valid barcode pattern. One shared instance without a stack trace is thrown.
 */
public final class ChecksumException2 extends Exception {
    public static final ChecksumException2 INSTANCE = new ChecksumException2();

    private ChecksumException2() {
        super(null, null, false, false);
    }
}
