package ixrarex.payment;

import java.lang.reflect.Constructor;

public class ReflectiveFactory implements ObjectFactory {
    public Constructor constructor;

    /**
     * Looks up the no-argument constructor once, private ones included, and makes it accessible.
     * Any lookup failure is wrapped in InstantiatorException.
     */
    public ReflectiveFactory(Class type) {
        Constructor declaredConstructor;
        try {
            declaredConstructor = type.getDeclaredConstructor((Class[]) null);
            this.constructor = declaredConstructor;
        } catch (Exception e) {
            throw new InstantiatorException(e);
        }
        if (declaredConstructor != null) {
            declaredConstructor.setAccessible(true);
        }
    }

    /**
     * Each call builds a new instance. Failures from the constructor are wrapped in
     * InstantiatorException too.
     */
    @Override
    public Object newInstance() {
        try {
            return this.constructor.newInstance((Object[]) null);
        } catch (Exception e) {
            throw new InstantiatorException(e);
        }
    }
}
