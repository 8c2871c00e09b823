package ixrarex.payment;

/**
 * A symmetric key's bytes as a cipher is initialised with them.
 */
public class CipherKey implements CipherParameters {

    public final byte[] key;

    public CipherKey(byte[] key) {
        this.key = key.clone();
    }
}
