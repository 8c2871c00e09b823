/*
 * Supplies the communication key bytes. It reads the Base64 key string from the
 * CommunicationKeyStore singleton under that store's lock, decodes it, decrypts it with the
 * CryptoProvider and unwraps the result with the KeyUnwrapper. A failure in decryption or
 * unwrapping comes back as a RuntimeException whose message names that step.
 */
package ixrarex.payment;

import android.util.Base64;

public class CommunicationKeyProvider implements ByteSource {
    public final KeyUnwrapper keyUnwrapper;
    public final CryptoProvider rsaCipher;

    public CommunicationKeyProvider(CryptoProvider rsaCipher, KeyUnwrapper keyUnwrapper) {
        this.rsaCipher = rsaCipher;
        this.keyUnwrapper = keyUnwrapper;
    }

    @Override
    public byte[] getBytes() {
        try {
            String encodedKey;
            CommunicationKeyStore store = CommunicationKeyStore.getInstance();
            synchronized (store) {
                encodedKey = store.encodedCommunicationKey;
            }
            byte[] decode = Base64.decode(encodedKey, 2);
            byte[] keyDecrypted = this.rsaCipher.decrypt(decode);
            return this.keyUnwrapper.unwrap(keyDecrypted);
        } catch (CryptoProvider.CryptoException e) {
            throw new RuntimeException("Can't decode communication key", e);
        } catch (KeyUnwrapper.UnwrapException e2) {
            throw new RuntimeException("Can't unwrap communication key", e2);
        }
    }
}
