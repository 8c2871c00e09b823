package ixrarex.payment;

public final class EncryptKeyProvider implements RsaCipher.KeyProvider {
    public final RsaCipher factory;

    @Override
    public final Object get() throws Exception {
        KeyEncoderSetup setup = (KeyEncoderSetup) factory;
        // Encryption takes the public half of the same key pair that PrivateKeyProvider decrypts
        // with, created on first use.
        setup.createKeyIfMissing();
        return setup.keyStore.getKeyStore().getCertificate("KeyEncoderKey").getPublicKey();
    }

    public EncryptKeyProvider(RsaCipher factory) {
        this.factory = factory;
    }
}
