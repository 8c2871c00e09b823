package ixrarex.payment;

/**
 * Static helpers: the byte streams' (buffer, checkOffsetAndCount) and a string join (concat).
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** A sink that buffers its writes in front of sink. */
    public static ByteSink2 buffer(DataSink sink) {
        return new BufferedOutput(sink);
    }

    /**
     * Fails unless offset and byteCount stay within an array or buffer of size bytes.
     */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    "size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /** first followed by second (Strings.concat under the name MirKernel calls it by). */
    public static String concat(String first, String second) {
        return Strings.concat(first, second);
    }
}
