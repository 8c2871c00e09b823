/*
 * Supplies the private key for an RSA cipher: it makes sure the key exists, then loads it from the
 * key store under the alias KeyEncoderKey with no password.
 */
package ixrarex.payment;

import java.security.PrivateKey;

public final class PrivateKeyProvider implements RsaCipher.KeyProvider {
    public final RsaCipher factory;

    @Override
    public final Object get() throws Exception {
        // Works only when the factory is a KeyEncoderSetup; otherwise the cast throws.
        KeyEncoderSetup setup = (KeyEncoderSetup) factory;
        // Runs before the lookup so that getKey can find the entry.
        setup.createKeyIfMissing();
        return (PrivateKey) setup.keyStore.getKeyStore().getKey("KeyEncoderKey", null);
    }

    public PrivateKeyProvider(RsaCipher factory) {
        this.factory = factory;
    }
}
