package ixrarex.payment;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 * Creates the app's key pairs in the Android key store under the given alias.
 */
public interface KeyPairCreator {
    void generateEncryptionKey(String alias)
            throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException;

    void generateAttestedSigningKey(String alias, byte[] challenge)
            throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException;
}
