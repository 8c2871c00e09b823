/*
 * Creates objects of a class without running any constructor, through
 * sun.misc.Unsafe.allocateInstance, so fields keep their default values (zero, false, null). The
 * Unsafe object is read once by reflection from its static theUnsafe field and shared by every
 * instance; reflection or allocation failures come out as InstantiatorException.
 */
package ixrarex.payment;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public class UnsafeInstantiator<T> implements InstanceFactory<T> {

    public static Unsafe unsafe = null;

    public final Class<T> type;

    public UnsafeInstantiator(Class<T> type) {
        if (unsafe == null) {
            Field f = null;
            try {
                f = Unsafe.class.getDeclaredField("theUnsafe");
            } catch (NoSuchFieldException e) {
                throw new InstantiatorException(e);
            }
            f.setAccessible(true);
            try {
                unsafe = (Unsafe) f.get(null);
            } catch (IllegalAccessException e) {
                throw new InstantiatorException(e);
            }
        }

        this.type = type;
    }

    @Override
    public T newInstance() {
        try {
            return type.cast(unsafe.allocateInstance(type));
        } catch (InstantiationException e) {
            throw new InstantiatorException(e);
        }
    }
}
