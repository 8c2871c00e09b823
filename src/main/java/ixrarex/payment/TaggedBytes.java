/*
 * Pairs an integer tag with a byte array, which it stores by reference.
 */
package ixrarex.payment;

public final class TaggedBytes {
    public final int tag;
    public final byte[] data;

    public TaggedBytes(int tag, byte[] data) {
        this.tag = tag;
        this.data = data;
    }
}
