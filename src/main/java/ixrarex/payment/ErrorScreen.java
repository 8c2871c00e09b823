package ixrarex.payment;

/**
 * A screen that shows an error message as text (the error listener of an operation start, as
 * PermissionCallback2 reports a refused permission to it).
 */
public interface ErrorScreen extends ErrorView {
    void showError(String message);
}
