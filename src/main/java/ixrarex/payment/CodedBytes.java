/*
 * Pairs an integer code with a byte array, and keeps the very array passed in.
 */
package ixrarex.payment;

public final class CodedBytes {

    public final int code;
    public final byte[] data;

    public CodedBytes(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }
}
