/*
 * Static slots for cached create and start Method lookups, each paired with a flag marking that
 * its lookup failed.
 */
package ixrarex.payment;

import java.lang.reflect.Method;

public class ReflectionCache extends TransitionAlphaViewUtils {
    public static Method cachedCreateMethod;
    public static boolean cachedCreateFailed;
    public static Method cachedStartMethod;
    public static boolean cachedStartFailed;
}
