/*
 * Value key made of a byte array, an EmvTag key type and an encrypted flag.
 */
package ixrarex.payment;

import java.util.Arrays;

public class CacheKey {

    public final byte[] data;
    public final EmvTag keyType;
    public final boolean encrypted;


    public CacheKey(byte[] data, EmvTag keyType, boolean encrypted) {
        this.data = data;
        this.keyType = keyType;
        this.encrypted = encrypted;
    }

    @Override
    public boolean equals(Object obj) {
        CacheKey other = (CacheKey) obj;
        // Arrays.equals compares the bytes, so keys built from separate arrays with the same
        // content are equal. hashCode uses the same three parts to match.
        return other.keyType == keyType && other.encrypted == encrypted && Arrays.equals(other.data, data);
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(data);
        result = 31 * result + (keyType == null ? 0 : keyType.hashCode());
        result = 31 * result + (encrypted ? 1 : 0);
        return result;
    }
}
