package ixrarex.payment;

import java.security.SecureRandom;

/**
 * Cipher parameters that come with the random source a padding or mode may draw from.
 */
public class RandomizedParameters implements CipherParameters {

    public final CipherParameters parameters;
    public final SecureRandom random;

    public RandomizedParameters(CipherParameters parameters, SecureRandom random) {
        this.parameters = parameters;
        this.random = random;
    }
}
