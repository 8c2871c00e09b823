package ixrarex.payment;

/**
 * Data to encrypt with the reader's session data key, as hex, and the algorithm to use.
 */
public class KeyRequest2 {
    public final String data;
    public final KeyAlgorithm algorithm;

    public KeyRequest2(String data, KeyAlgorithm algorithm) {
        this.data = data;
        this.algorithm = algorithm;
    }
}
