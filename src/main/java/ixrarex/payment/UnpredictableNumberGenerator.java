package ixrarex.payment;

import com.mastercard.terminalsdk.listeners.UnpredictableNumberProvider;

import java.security.SecureRandom;

/**
 * Gives the Mastercard terminal SDK the requested number of random bytes from a new SecureRandom
 * on each call. A length of zero returns an empty array, and a negative length throws
 * NegativeArraySizeException.
 */
public class UnpredictableNumberGenerator implements UnpredictableNumberProvider {

    @Override
    public byte[] generateRandomBytes(int length) {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bytes = new byte[length];
        secureRandom.nextBytes(bytes);
        return bytes;
    }
}
