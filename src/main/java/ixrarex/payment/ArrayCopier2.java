/*
 * Copies length bytes starting at offset into a new array of exactly that size; the input is only
 * read, and the config argument is not used.
 */
package ixrarex.payment;

public final class ArrayCopier2 implements CipherStep{
    public ArrayCopier2(CipherConfig config) {
    }

    @Override
    public final byte[] transform(byte[] inputBytes, int offset, int length) {
        byte[] bytes = new byte[length];
        System.arraycopy(inputBytes, offset, bytes, 0, length);
        return bytes;
    }
}
