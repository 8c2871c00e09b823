package ixrarex.payment;

import android.content.Context;

import java.security.KeyStore;

/**
 * The app's keys in the Android key store: the store itself and the making of a new RSA
 * encryption key pair under an alias.
 */
public final class KeyStoreHelper {
    public final Context context;
    public final KeyPairCreator keyGenerator = new KeyStoreKeyGenerator();

    public KeyStoreHelper(Context context) {
        this.context = context;
    }

    public KeyStore getKeyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore;
    }

    public void generateKey(String alias) throws Exception {
        keyGenerator.generateEncryptionKey(alias);
    }
}
