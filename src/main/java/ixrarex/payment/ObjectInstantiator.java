/*
 * Creates instances of type without running its own constructors. It calls ObjectStreamClass's
 * non-public static newInstance(Class, long) with the constructor id of Object. Both reflective
 * lookups happen once in the constructor and are reused by every newInstance call, and every
 * failure is wrapped in InstantiatorException.
 */
package ixrarex.payment;

import java.io.ObjectStreamClass;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ObjectInstantiator<T> implements InstanceFactory<T> {

    public final Method newInstanceMethod;
    public final Long constructorId;
    public final Class<T> type;

    public ObjectInstantiator(Class<T> type) {
        this.type = type;
        try {
            // The method is looked up by name. If the platform lacks it, the constructor throws
            // InstantiatorException.
            this.newInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, long.class);
            this.newInstanceMethod.setAccessible(true);
        } catch (RuntimeException e) {
            throw new InstantiatorException(e);
        } catch (NoSuchMethodException e) {
            throw new InstantiatorException(e);
        }


        try {
            final Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
            getConstructorId.setAccessible(true);
            // Static call, so the receiver is null. Object's constructor id is fetched once here.
            this.constructorId = (Long) getConstructorId.invoke(null, Object.class);
        } catch (RuntimeException e) {
            throw new InstantiatorException(e);
        } catch (NoSuchMethodException e) {
            throw new InstantiatorException(e);
        } catch (IllegalAccessException e) {
            throw new InstantiatorException(e);
        } catch (InvocationTargetException e) {
            throw new InstantiatorException(e);
        }
    }


    @Override
    public T newInstance() {
        try {
            // type.cast checks the result. Any reflection or cast failure becomes
            // InstantiatorException.
            return type.cast(this.newInstanceMethod.invoke(null, new Object[]{type, constructorId}));
        } catch (Exception e) {
            throw new InstantiatorException(e);
        }
    }
}
