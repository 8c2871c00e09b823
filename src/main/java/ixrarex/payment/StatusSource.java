/*
 * Reports the current writable-message state and whether the source is active.
 */
package ixrarex.payment;

public interface StatusSource {
    WritableMessage getState();

    boolean isActive();
}
