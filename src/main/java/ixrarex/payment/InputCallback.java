package ixrarex.payment;

/**
 * Receives the text that the user typed, or a cancel.
 */
public interface InputCallback {

    void onInput(String text);

    void onCancel();
}
