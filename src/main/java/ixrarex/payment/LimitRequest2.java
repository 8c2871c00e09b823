package ixrarex.payment;

/**
 * Data the reader encrypted with its session data key, as hex.
 */
public class LimitRequest2 {
    public final String encryptedData;

    public LimitRequest2(String encryptedData) {
        this.encryptedData = encryptedData;
    }
}
