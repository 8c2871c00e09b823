/*
 * Static helpers that copy, fill, scan and slice byte arrays; most of them do nothing when an
 * array argument is null. copyAllBytes goes through copyBytesWithLength, and copyFrom goes through
 * copyRange. When its string contains a "/x" marker, the string copy strips every marker and
 * hex-decodes the rest through ByteUtils2; otherwise it copies the string's platform-default
 * encoding.
 */
package ixrarex.payment;

public class ByteArrayUtils {

    public static void copyStringToBytes(byte[] bytes, int destPos, String str, int srcPos, int length) {
        if (str != null) {
            // Example: "/x41/x42" becomes "4142" after the loop and is then decoded. srcPos and
            // length index the decoded bytes, not the string.
            if (str.indexOf("/x") >= 0) {
                while (str.indexOf("/x") >= 0) {
                    int indexOf = str.indexOf("/x");
                    StringBuilder sb = indexOf == 0 ? new StringBuilder("") : new StringBuilder(String.valueOf(str.substring(0, indexOf))).append("");
                    str = sb.append(str.substring(indexOf + 2)).toString();
                }
                System.arraycopy(ByteUtils2.hexStringToBytes(str), srcPos, bytes, destPos, length);
                return;
            }
            System.arraycopy(str.getBytes(), srcPos, bytes, destPos, length);
        }
    }

    /**
     * Returns 0 for null, empty or all-zero input. Otherwise it returns the index of the first
     * zero byte, or the length if there is none; for {5,0,7} it returns 1.
     */
    public static int findFirstZeroIndex(byte[] bytes) {
        boolean allZero = true;
        int zeroCount;
        int i = 0;
        if (bytes != null) {
            zeroCount = 0;
            for (int j = 0; j < bytes.length; j++) {
                if (bytes[j] == (byte) 0) {
                    zeroCount++;
                }
            }
            if (zeroCount != bytes.length) {
                allZero = false;
            }
        }
        if (allZero) {
            return 0;
        }
        while (i < bytes.length) {
            if (bytes[i] == (byte) 0) {
                return i;
            }
            i++;
        }
        return bytes.length;
    }

    public static int maxByte(byte[] bytes) {
        // Needs a non-empty array. The comparison is signed, so {1,(byte)0xF0} gives 1, because
        // that second byte is -16.
        byte b = bytes[0];
        for (int i = 1; i < bytes.length; i++) {
            if (bytes[i] > b) {
                b = bytes[i];
            }
        }
        return b;
    }

    public static void copyBytes(byte[] bytes, int destPos, byte[] src, int srcPos, int length) {
        if (!(bytes == null || src == null)) {
            System.arraycopy(src, srcPos, bytes, destPos, length);
        }
    }

    public static void copyAllBytes(byte[] bytes, byte[] src) {
        if (!(bytes == null || src == null)) {
            copyBytesWithLength(bytes, src, src.length);
        }
    }

    public static void copyBytesWithLength(byte[] bytes, byte[] src, int length) {
        if (!(bytes == null || src == null)) {
            System.arraycopy(src, 0, bytes, 0, length);
        }
    }

    public static void fillBytes(byte[] bytes, int value, int count) {
        if (bytes == null) {
            return;
        }
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte) value;
        }
    }

    public static void fillRange(byte[] bytes, int offset, int value, int count) {
        if (bytes == null) {
            return;
        }
        // Writes indices offset through offset+count-1; for example, offset 2 and count 3 fill
        // indices 2, 3 and 4. Only the low 8 bits of value are stored.
        for (int i = offset; i < count + offset; i++) {
            bytes[i] = (byte) value;
        }
    }

    public static void copyHexToBytes(byte[] bytes, String hex) {
        if (!(bytes == null || hex == null)) {
            byte[] decoded = ByteUtils2.encodeString(hex);
            // The whole decoded array lands at index 0, so bytes must be at least as long as the
            // decoded result.
            System.arraycopy(decoded, 0, bytes, 0, decoded.length);
        }
    }

    public static byte[] copyFrom(byte[] bytes, int offset) {
        // bytes must be non-null here, because its length is read before copyRange's null check.
        return copyRange(bytes, offset, bytes.length - offset);
    }

    public static byte[] copyRange(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            return null;
        }
        byte[] result = new byte[length];
        // Copies element by element, so offset+length must not exceed the source length.
        for (int i = offset; i < offset + length; i++) {
            result[i - offset] = bytes[i];
        }
        return result;
    }
}
