/*
 * Passes touch-exploration changes to TouchExplorationOwner.onTouchExplorationChanged, using the
 * outer field of the owner cast to TouchExplorationOwner.Listener. An owner of any other type
 * throws ClassCastException. Equality and hash code follow the owner, so two listeners built
 * around equal owners count as the same listener.
 */
package ixrarex.payment;

import android.view.accessibility.AccessibilityManager;

public class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final Placeholder2 owner;

    public TouchExplorationListener(Placeholder2 owner) {
        this.owner = owner;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        TouchExplorationOwner.onTouchExplorationChanged(((TouchExplorationOwner.Listener) owner).outer, enabled);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals this one.
        if (obj == null || TouchExplorationListener.class != obj.getClass()) {
            return false;
        }
        return this.owner.equals(((TouchExplorationListener) obj).owner);
    }

    @Override
    public int hashCode() {
        return this.owner.hashCode();
    }
}
