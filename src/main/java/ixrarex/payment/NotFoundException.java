package ixrarex.payment;

/**
 * Thrown when no barcode is found in the image. One shared instance without a stack trace is thrown.
 */
public final class NotFoundException extends Exception {
    public static final NotFoundException INSTANCE = new NotFoundException();

    private NotFoundException() {
        super(null, null, false, false);
    }
}
