package ixrarex.payment;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * The runtime's one Unsafe instance, read once from Unsafe's theUnsafe field: CountedTask swaps
 * its pending count with it, and the spliterators read collections' internal fields through it.
 */
public final class CompleterUnsafeAccess {

    public static final Unsafe UNSAFE;

    private CompleterUnsafeAccess() {
    }

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
