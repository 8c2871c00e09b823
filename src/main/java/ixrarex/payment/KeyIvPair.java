/*
 * Pairs a key with its IV, keeping both arrays exactly as passed.
 */
package ixrarex.payment;

public final class KeyIvPair {

    public final byte[] key;
    public final byte[] iv;


    public KeyIvPair(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }

}
