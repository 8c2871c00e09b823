package ixrarex.payment;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Helpers for reading bodies: the charset a byte-order mark names, and closing a source.
 */
public final class IoUtils {

    private IoUtils() {
    }

    /**
     * The charset the source's byte-order mark names (UTF-8, or UTF-16/UTF-32 in either byte
     * order), else the given default.
     */
    public static Charset detectCharset(ByteSource source, Charset defaultCharset) {
        byte[] b = source.getBytes();
        if (startsWith(b, 0xEF, 0xBB, 0xBF)) {
            return StandardCharsets.UTF_8;
        }
        if (startsWith(b, 0x00, 0x00, 0xFE, 0xFF)) {
            return Charset.forName("UTF-32BE");
        }
        if (startsWith(b, 0xFF, 0xFE, 0x00, 0x00)) {
            return Charset.forName("UTF-32LE");
        }
        if (startsWith(b, 0xFE, 0xFF) || startsWith(b, 0xFF, 0xFE)) {
            // UTF-16 reads the mark itself and takes its byte order from it
            return StandardCharsets.UTF_16;
        }
        return defaultCharset;
    }

    public static boolean startsWith(byte[] bytes, int... prefix) {
        if (bytes == null || bytes.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if ((bytes[i] & 0xFF) != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /** Closes the source when there is one; a source's close throws no checked exception. */
    public static void closeQuietly(ByteSource source) {
        if (source != null) {
            source.close();
        }
    }
}
