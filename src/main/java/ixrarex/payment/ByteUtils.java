package ixrarex.payment;

import java.nio.charset.Charset;

/**
 * The charset and element hashes the message lists and maps share.
 */
public final class ByteUtils {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    private ByteUtils() {
    }

    /** The same hash as Boolean.hashCode. */
    public static int hashBoolean(boolean value) {
        return value ? 1231 : 1237;
    }

    /** The same hash as Long.hashCode. */
    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
