/*
 * Contract for a component whose active flag can be set and queried.
 */
package ixrarex.payment;

public interface StatusListener2 {
    void setActive(boolean active);

    boolean isActive();
}
