package ixrarex.payment;

/**
 * Data to protect on the reader and the algorithm to protect it with.
 */
public class EncryptDataRequest {
    public final String key;
    public final EncryptionByCustomKeyAlgorithm payload;

    public EncryptDataRequest(String key, EncryptionByCustomKeyAlgorithm payload) {
        this.key = key;
        this.payload = payload;
    }
}
