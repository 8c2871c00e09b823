package ixrarex.payment;

/**
 * Encrypts and decrypts the values and keys that the secure stores keep.
 */
public interface CryptoProvider {

    byte[] encrypt(byte[] data) throws CryptoException;

    byte[] decrypt(byte[] data) throws CryptoException;

    /**
     * A failure of the underlying cipher.
     */
    class CryptoException extends Exception {
        public CryptoException(Throwable cause) {
            super(cause);
        }
    }
}
