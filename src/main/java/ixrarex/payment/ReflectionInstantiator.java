/*
 * Creates instances by invoking a reflective method once the base class check passes.
 */
package ixrarex.payment;

import java.lang.reflect.Method;

public class ReflectionInstantiator extends InstanceAllocator {

    public final Method reflectionMethod;

    public ReflectionInstantiator(Method reflectionMethod) {
        this.reflectionMethod = reflectionMethod;
    }

    @Override
    public <T> T newInstance(Class<T> c) throws Exception {
        InstanceAllocator.checkInstantiable(c);
        // The null receiver means the method is called statically, with the class and Object.class
        // as its arguments.
        return (T) reflectionMethod.invoke(null, c, Object.class);
    }
}
