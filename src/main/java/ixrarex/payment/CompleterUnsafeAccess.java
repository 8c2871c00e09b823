package ixrarex.payment;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * The Unsafe instance CountedTask swaps its pending count with, read once from Unsafe's
 * theUnsafe field.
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
