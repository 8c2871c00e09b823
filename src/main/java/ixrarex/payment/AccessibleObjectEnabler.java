package ixrarex.payment;

import java.lang.reflect.AccessibleObject;

/**
 * Simply calls {@link AccessibleObject#setAccessible(boolean)}
 * with {@literal true} value.
 */
public final class AccessibleObjectEnabler extends AccessibleHelper {
    /**
     * Makes the given object accessible.
     */
    @Override
    public void enable(final AccessibleObject accObject) {
        // The flag stays set on this object only; other reflective handles to the same member keep
        // their own setting.
        accObject.setAccessible(true);
    }
}//class AccessibleObjectEnabler
