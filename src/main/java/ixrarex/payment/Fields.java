package ixrarex.payment;

import java.lang.reflect.Field;
import java.nio.Buffer;

/**
 * What raw memory access the runtime offers through sun.misc.Unsafe; Utf8Encoding picks its
 * implementation from it.
 */
public final class Fields {
    /** Unsafe's instance can be read. */
    public static final boolean UNSAFE_AVAILABLE = hasUnsafe();

    /** Unsafe reads and writes single bytes at addresses, and buffers expose their address. */
    public static final boolean UNSAFE_BYTE_ACCESS = UNSAFE_AVAILABLE && hasByteAccess();

    private Fields() {
    }

    private static boolean hasUnsafe() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return field.get(null) != null;
        } catch (Throwable e) {
            return false;
        }
    }

    private static boolean hasByteAccess() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            unsafeClass.getMethod("getByte", long.class);
            unsafeClass.getMethod("putByte", long.class, byte.class);
            Buffer.class.getDeclaredField("address");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
