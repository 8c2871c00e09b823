package ixrarex.payment;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The enabler for Java 9 and later, where setAccessible may be refused for members of other
 * modules: it sets the object's override flag through sun.misc.Unsafe first, and falls back to
 * setAccessible when Unsafe or the flag can't be reached.
 */
public final class ModernAccessibleEnabler extends AccessibleHelper {
    private static final Object UNSAFE = findUnsafe();
    private static final Field OVERRIDE = findOverride();

    @Override
    public void enable(AccessibleObject target) {
        if (!setOverride(target)) {
            target.setAccessible(true);
        }
    }

    private static boolean setOverride(AccessibleObject target) {
        if (UNSAFE == null || OVERRIDE == null) {
            return false;
        }
        try {
            Method objectFieldOffset = UNSAFE.getClass().getMethod("objectFieldOffset", Field.class);
            long offset = (Long) objectFieldOffset.invoke(UNSAFE, OVERRIDE);
            Method putBoolean = UNSAFE.getClass().getMethod("putBoolean", Object.class, long.class, boolean.class);
            putBoolean.invoke(UNSAFE, target, offset, true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static Object findUnsafe() {
        try {
            Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return field.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static Field findOverride() {
        try {
            return AccessibleObject.class.getDeclaredField("override");
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
