/*
 * Makes sure the key store holds a key under the alias KeyEncoderKey, and generates one through
 * KeyStoreHelper only when that alias is missing.
 */
package ixrarex.payment;

import android.content.Context;

public final class KeyEncoderSetup extends RsaCipher {
    public final KeyStoreHelper keyStore;

    public final void createKeyIfMissing() throws Exception {
        if (!this.keyStore.getKeyStore().containsAlias("KeyEncoderKey")) {
            this.keyStore.generateKey("KeyEncoderKey");
        }
    }

    public KeyEncoderSetup(final Context context, final String password) {
        this.keyStore = new KeyStoreHelper(context);
    }
}
