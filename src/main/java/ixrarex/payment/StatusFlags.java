/*
 * Plain holder of five boolean flags, each false until a caller sets it.
 */
package ixrarex.payment;

public class StatusFlags {

    public boolean isVisible;
    public boolean isActive;
    public boolean isLocked;
    public boolean isReady;
    public boolean isEnabled;
}
