package ixrarex.payment;

/**
 * The compat delegate of an activity whose content frame reports when it is attached.
 */
public interface CompatDelegate {
}
