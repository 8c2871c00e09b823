/*
 * Encrypts and decrypts byte arrays with RSA, OAEP padding, SHA-1 and MGF1, getting a fresh key
 * from a provider on each call. Any failure surfaces as CryptoException.
 */
package ixrarex.payment;

import java.security.Key;
import java.util.Objects;

import javax.crypto.Cipher;

public abstract class RsaCipher implements CryptoProvider {

    public interface KeyProvider<T> {
        T get() throws Exception;
    }

    public final byte[] crypt(int opmode, KeyProvider<Key> keyProvider, byte[] input) throws Exception {
        // Casts this to KeyEncoderSetup and requires its key store to be set before any cipher
        // work; otherwise a ClassCastException or NullPointerException is thrown.
        Objects.requireNonNull(((KeyEncoderSetup) this).keyStore);
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        // The key is fetched only now, so a failing provider makes crypt throw, which the callers
        // wrap.
        cipher.init(opmode, keyProvider.get());
        return cipher.doFinal(input);
    }

    @Override
    public byte[] decrypt(byte[] data) throws CryptoProvider.CryptoException {
        byte[] result = null;
        // Null data returns null without creating a cipher.
        if (data != null) {
            try {
                result = crypt(Cipher.DECRYPT_MODE, new PrivateKeyProvider(this), data);
            } catch (Exception e) {
                throw new CryptoProvider.CryptoException(e);
            }
        }
        return result;
    }

    @Override
    public byte[] encrypt(byte[] data) throws CryptoProvider.CryptoException {
        byte[] result = null;
        if (data != null) {
            try {
                result = crypt(Cipher.ENCRYPT_MODE, new EncryptKeyProvider(this), data);
            } catch (Exception e) {
                throw new CryptoProvider.CryptoException(e);
            }
        }
        return result;
    }
}
