/*
 * Creates instances by calling a stored method reflectively with the class and a fixed mode, after
 * checkInstantiable has passed for that class.
 */
package ixrarex.payment;

import java.lang.reflect.Method;

public class ReflectiveAdapter extends InstanceAllocator {
    public final Method method;
    public final int mode;

    public ReflectiveAdapter(Method method, int mode) {
        this.method = method;
        this.mode = mode;
    }

    @Override
    public <T> T newInstance(Class<T> clazz) throws Exception {
        checkInstantiable(clazz);
        // The null receiver means the method must be static; an exception from it comes back
        // wrapped by reflection.
        return (T) method.invoke(null, clazz, mode);
    }
}
