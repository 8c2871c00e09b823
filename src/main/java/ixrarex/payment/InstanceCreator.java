/*
 * Makes instances of one class by reflectively invoking ObjectInputStream's declared newInstance
 * method, which is looked up once in the constructor and then reused. Failures in the lookup and
 * in the call are both rethrown as InstantiatorException.
 */
package ixrarex.payment;

import java.io.ObjectInputStream;
import java.lang.reflect.Method;

public class InstanceCreator<T> implements InstanceFactory<T> {

    public final Class<T> type;
    public final Method newInstanceMethod;

    public InstanceCreator(Class<T> type) {
        this.type = type;
        try {
            Method m = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
            m.setAccessible(true);
            newInstanceMethod = m;
        } catch (RuntimeException e) {
            throw new InstantiatorException(e);
        } catch (NoSuchMethodException e) {
            throw new InstantiatorException(e);
        }
    }

    @Override
    public T newInstance() {
        try {
            // The receiver is null because the method is static; Object.class is passed as the
            // second class argument.
            return type.cast(newInstanceMethod.invoke(null, type, Object.class));
        } catch (Exception e) {
            throw new InstantiatorException(e);
        }
    }
}
