package ixrarex.payment;

/**
 * Shared byte constants of the message code.
 */
public final class ByteConstants {

    /** The one empty array that zero-length fields share; it must never be written to. */
    public static final byte[] EMPTY_BYTES = new byte[0];

    private ByteConstants() {
    }
}
