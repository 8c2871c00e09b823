package ixrarex.payment;

/**
 * Byte array helpers: copying a range into another array, a null-safe copy and a content hash.
 */
public final class ByteArrays {

    private ByteArrays() {
    }

    /**
     * Copies source[startIndex, endIndex) into destination at destinationOffset; the arrays may be
     * the same one, as when a segment shifts its bytes to the front.
     */
    public static byte[] copyRange(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    /**
     * copyRange as called with its defaults: the mask marks the arguments left at their default
     * (bit 2: destinationOffset 0, bit 4: startIndex 0, bit 8: endIndex the source's length).
     */
    public static byte[] copyRangeDefault(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = source.length;
        }
        return copyRange(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** A copy of the array, or null for null. */
    public static byte[] copy(byte[] data) {
        return data == null ? null : data.clone();
    }

    /** A hash of the array's contents, 0 for null (ByteArrayUtil's). */
    public static int hash(byte[] data) {
        return ByteArrayUtil.hash(data);
    }
}
