package ixrarex.payment;

/**
 * Thrown when no barcode is found where one is looked for. One shared instance without a stack
 * trace is thrown.
 */
public final class DecodeException extends Exception {
    public static final DecodeException INSTANCE = new DecodeException();

    private DecodeException() {
        super(null, null, false, false);
    }
}
