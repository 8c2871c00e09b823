package ixrarex.payment;

import java.lang.reflect.Method;

/**
 * Static slots for a reflected Method and a flag, methodResolved, that goes with it.
 */
public class ReflectionCache2 extends ReflectionCache {
    public static boolean methodResolved;
    public static Method method;
}
