/*
 * Value pairing an int code with a byte array; equality and hashing compare array contents, not
 * references.
 */
package ixrarex.payment;

import java.util.Arrays;

public final class KeyedBytes {
    public final int code;
    public final byte[] data;

    public KeyedBytes(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyedBytes)) {
            return false;
        }
        KeyedBytes other = (KeyedBytes) obj;
        return this.code == other.code && Arrays.equals(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        // The array is kept by reference, so changing it changes the hash; code 0 with null data
        // gives (0 + 527) * 31 + 0 = 16337.
        return ((this.code + 527) * 31) + Arrays.hashCode(this.data);
    }
}
