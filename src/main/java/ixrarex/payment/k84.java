package ixrarex.payment;

/**
 * Turns one byte array into another.
 */
public interface k84 {
    byte[] transform(byte[] data);
}
