/*
 * Generates RSA key pairs inside AndroidKeyStore under a caller-chosen alias: one for encryption
 * and decryption, and one for signing with an attestation challenge. Both take their key validity
 * window from validityPeriod. The returned pairs are discarded because the keystore keeps each key
 * under its alias.
 */
package ixrarex.payment;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Date;

public class KeyStoreKeyGenerator implements KeyPairCreator {
    public final DateOffsets validityPeriod = new DateOffsets();

    @Override
    public final void generateEncryptionKey(String alias)
            throws NoSuchAlgorithmException,
            NoSuchProviderException,
            InvalidAlgorithmParameterException {
        // 2048-bit key limited to OAEP padding with SHA-1. Its validity window comes from two
        // separate calls on validityPeriod.
        KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setDigests(KeyProperties.DIGEST_SHA1)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                .setKeySize(2048)
                .setKeyValidityStart(validityPeriod.getDateTwoDaysAgo())
                .setKeyValidityEnd(validityPeriod.getDateTenYearsAhead())
                .build();
        // getInstance throws NoSuchProviderException when the AndroidKeyStore provider is absent,
        // and initialize throws InvalidAlgorithmParameterException when the spec is rejected.
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
        keyPairGenerator.initialize(keySpec);
        keyPairGenerator.generateKeyPair();
    }

    @Override
    public final void generateAttestedSigningKey(String alias, byte[] challenge)
            throws NoSuchAlgorithmException,
            NoSuchProviderException,
            InvalidAlgorithmParameterException {
        // The dates are read once, so the key validity and the certificate bounds below share the
        // same instants.
        Date startDate = validityPeriod.getDateTwoDaysAgo();
        Date endDate = validityPeriod.getDateTenYearsAhead();
        // The key size is left to the keystore default. The challenge is placed into the key's
        // attestation certificate.
        KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_SIGN)
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1)
                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        .setAttestationChallenge(challenge)
                        .setKeyValidityStart(startDate)
                        .setKeyValidityEnd(endDate)
                        .setCertificateNotBefore(startDate)
                        .setCertificateNotAfter(endDate)
                        .build();
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
        keyPairGenerator.initialize(keySpec);
        keyPairGenerator.generateKeyPair();
    }
}
