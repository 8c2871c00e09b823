/*
 * Creates instances by invoking the stored method on the stored target with the requested class as
 * its sole argument, once checkInstantiable accepts the class.
 */
package ixrarex.payment;

import java.lang.reflect.Method;

public class ReflectiveInvoker extends InstanceAllocator {
    public final Method method;
    public final Object target;

    public ReflectiveInvoker(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public <T> T newInstance(Class<T> cls) throws Exception {
        InstanceAllocator.checkInstantiable(cls);
        return (T) method.invoke(target, cls);
    }
}
