package ixrarex.payment;

/**
 * Supplies the byte form of an object on request.
 */
public interface ByteSource {

    public abstract byte[] getBytes();

    /** The bytes as a stream, as a response body's reader reads them. */
    default java.io.InputStream inputStream() {
        return new java.io.ByteArrayInputStream(getBytes());
    }

    /** The bytes are held in memory, so there is nothing to release. */
    default void close() {
    }

}
