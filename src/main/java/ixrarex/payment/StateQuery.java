/*
 * Exposes three boolean state checks: ready, locked and visible.
 */
package ixrarex.payment;

public interface StateQuery {
    boolean isReady();

    boolean isLocked();

    boolean isVisible();
}
