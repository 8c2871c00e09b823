package ixrarex.payment;

/**
 * The settings screen as its presenter holds it. The presenter reaches the screen's own members
 * through SettingsFragment.
 */
public interface SettingsView {
}
