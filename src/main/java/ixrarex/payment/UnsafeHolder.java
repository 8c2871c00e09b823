package ixrarex.payment;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * The runtime's sun.misc.Unsafe instance, read once from its theUnsafe field; the spliterators use
 * it to read collections' internal fields.
 */
public final class UnsafeHolder {
    public static final Unsafe unsafe;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = (Unsafe) field.get(null);
        } catch (Exception e) {
            throw new Error(e);
        }
    }

    public UnsafeHolder() {
    }
}
