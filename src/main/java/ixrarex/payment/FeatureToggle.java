package ixrarex.payment;

/**
 * A switch read from the measurement flags.
 */
public interface FeatureToggle {
    boolean isEnabled();
}
