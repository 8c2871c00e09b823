package ixrarex.payment;

/**
 * Tells whether a feature flag is switched on.
 */
public interface FlagSource {
    boolean isEnabled();
}
