/*
 * Produces the raw storage key on every call, with no caching. It reads the Base64 text from the
 * StorageSettings singleton, decodes it, decrypts it with keyDecoder and unwraps the result with
 * keyUnwrapper. A decryption or unwrap failure is rethrown as a RuntimeException with its own
 * message.
 */
package ixrarex.payment;

import android.util.Base64;

public class StorageKeyProvider implements ByteSource {
    public final CryptoProvider keyDecoder;
    public final KeyUnwrapper keyUnwrapper;

    public StorageKeyProvider(CryptoProvider keyDecoder, KeyUnwrapper keyUnwrapper) {
        this.keyDecoder = keyDecoder;
        this.keyUnwrapper = keyUnwrapper;
    }

    @Override
    public byte[] getBytes() {
        StorageSettings settings = StorageSettings.getInstance();
        String encodedKey;
        // Only the read of the stored value holds the settings lock. Decoding and decryption run
        // outside it.
        synchronized (settings) {
            encodedKey = settings.storageKey;
        }
        try {
            // Android's Base64.decode throws IllegalArgumentException on malformed input, and this
            // method does not catch it.
            byte[] decodedKey = Base64.decode(encodedKey, Base64.NO_WRAP);
            byte[] decodedKeyBytes = keyDecoder.decrypt(decodedKey);
            return keyUnwrapper.unwrap(decodedKeyBytes);
        } catch (CryptoProvider.CryptoException en) {
            throw new RuntimeException("Can't decode storage key", en);
        } catch (KeyUnwrapper.UnwrapException un) {
            throw new RuntimeException("Can't unwrap storage key", un);
        }
    }
}
