/*
 * Abstract base whose onRelease hook does nothing unless a subclass overrides it.
 */
package ixrarex.payment;

public abstract class ActionBase {

    public void onRelease() {
    }
}
