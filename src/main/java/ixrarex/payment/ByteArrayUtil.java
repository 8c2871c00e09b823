package ixrarex.payment;

import java.util.Collections;
import java.util.List;

/**
 * Small helpers over byte arrays and values: big-endian packing, content hashes and null
 * fallbacks.
 */
public final class ByteArrayUtil {

    private ByteArrayUtil() {
    }

    /** Writes value into bytes at offset, most significant byte first. */
    public static void writeLong(long value, byte[] bytes, int offset) {
        for (int i = 7; i >= 0; i--) {
            bytes[offset + i] = (byte) value;
            value >>>= 8;
        }
    }

    /** A hash of the array's contents; 0 for null. */
    public static int hash(byte[] data) {
        if (data == null) {
            return 0;
        }
        int i = data.length;
        int hc = i + 1;
        while (--i >= 0) {
            hc *= 257;
            hc ^= data[i];
        }
        return hc;
    }

    /** The value, or the fallback when the value is null. */
    public static <T> T valueOrDefault(T value, T fallback) {
        return value != null ? value : fallback;
    }

    /** A stream over the spliterator's elements (RxPlugins.stream), as the key handlers start theirs. */
    public static <T> ObservableStream<T> toStream(SourceSpliterator<T> spliterator, boolean parallel) {
        return RxPlugins.stream(spliterator, parallel);
    }

    /** The same stream, under the name KeysResponseHandler calls. */
    public static <T> ObservableStream<T> stream(SourceSpliterator<T> spliterator, boolean parallel) {
        return toStream(spliterator, parallel);
    }

    /** An unmodifiable list holding only the element. */
    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }
}
