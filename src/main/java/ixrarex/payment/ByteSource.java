package ixrarex.payment;

/**
 * Supplies the byte form of an object on request.
 */
public interface ByteSource {

    public abstract byte[] getBytes();

}
