/*
 * Transforms length bytes of data, starting at offset, into a byte array.
 */
package ixrarex.payment;

public interface CipherStep {
    byte[] transform(byte[] data, int offset, int length);
}
