package ixrarex.payment;

import java.lang.reflect.Modifier;

/**
 * Makes an instance of a class without calling any of its constructors.
 */
public abstract class InstanceAllocator {

    public abstract <T> T newInstance(Class<T> cls) throws Exception;

    /**
     * Interfaces and abstract classes have no instances: asking for one throws
     * UnsupportedOperationException.
     */
    public static void checkInstantiable(Class<?> cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + cls.getName());
        }
    }
}
