package ixrarex.payment;

import com.melmerio.l2.Common;

import java.util.Arrays;

/**
 * The EMV kernel's tag data, read and written by hex tag, such as "9F6E". A tag the kernel does
 * not hold reads as an empty array, never null.
 */
public class TlvStore {

    /**
     * Larger than any single EMV data object the kernel keeps.
     */
    private static final int MAX_VALUE_LENGTH = 1024;

    public byte[] get(String tag) {
        byte[] buffer = new byte[MAX_VALUE_LENGTH];
        int[] length = new int[1];
        int result = Common.GetTLV_Api(Integer.parseInt(tag, 16), buffer, length);
        if (result != 0 || length[0] <= 0) {
            return new byte[0];
        }
        return Arrays.copyOf(buffer, Math.min(length[0], buffer.length));
    }

    /** The same as get, under the name MirKernel reads a tag by. */
    public byte[] getValue(String tag) {
        return get(tag);
    }

    /**
     * Returns the kernel's result code, 0 on success.
     */
    public int put(String tag, byte[] value) {
        return Common.SetTLV_Api(Integer.parseInt(tag, 16), value, value.length);
    }
}
