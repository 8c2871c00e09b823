/*
 * Picks one reflective-access enabler when the class loads: one implementation for a major version
 * below 9, another for 9 and above.
 */
package ixrarex.payment;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibleHelper {
    public static final AccessibleHelper INSTANCE;

    public abstract void enable(AccessibleObject target);

    static {
        int majorVersion = JavaVersion.MAJOR;
        INSTANCE = majorVersion < 9 ? new AccessibleObjectEnabler() : new ModernAccessibleEnabler();
    }
}
