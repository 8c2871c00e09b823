package ixrarex.payment;

/**
 * What a screen's helpers ask of the UI: show a message, or show the current error on the UI thread.
 */
public interface UiCallbacks {
    void showMessage(String msg);

    void runOnUi();
}
