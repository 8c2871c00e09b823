package ixrarex.payment;

/**
 * Turns one byte array into another.
 */
public interface ByteTransform {
    byte[] transform(byte[] data);
}
