package ixrarex.payment;

/**
 * The compat delegate of an activity whose content frame reports when it is attached.
 */
public interface CompatDelegate {
    /** Closes the popups (action mode, menus) the delegate shows once its content frame is detached. */
    void dismissPopups();
}
