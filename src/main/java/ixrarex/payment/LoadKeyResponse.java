package ixrarex.payment;

/**
 * The answer to a key load: the key that was loaded.
 */
public class LoadKeyResponse {
    public final KeyInfo keyData;

    public LoadKeyResponse(KeyInfo keyData) {
        this.keyData = keyData;
    }
}
