/*
 * Holds encoded bytes and decodes them with the crypto provider's codec only when get is called.
 */
package ixrarex.payment;

public final class EncryptedValueSupplier implements Supplier2 {
    public final CryptoProvider crypto;
    public final byte[] data;

    @Override
    public final Object get() {
        CryptoProvider crypto = this.crypto;
        byte[] data = this.data;
        // The bytes are decoded again on every call, and the result is not kept.
        return crypto.codec.decode(data);
    }

    public EncryptedValueSupplier(CryptoProvider crypto, byte[] data) {
        this.crypto = crypto;
        this.data = data;
    }
}
