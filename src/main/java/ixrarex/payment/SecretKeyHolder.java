package ixrarex.payment;

import java.util.Arrays;

/**
 * A copy of the terminal's key material, so the caller can wipe its own array once it has handed
 * the key over. wipe clears the copy.
 */
public final class SecretKeyHolder {
    public final byte[] keyData;

    public SecretKeyHolder(byte[] keyData) {
        this.keyData = keyData.clone();
    }

    public byte[] getEncoded() {
        return keyData.clone();
    }

    public void wipe() {
        Arrays.fill(keyData, (byte) 0);
    }
}
