/*
 * Immutable wrapper around one boolean, fixed at construction.
 */
package ixrarex.payment;

public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean flagValue) {
        this.enabled = flagValue;
    }
}
