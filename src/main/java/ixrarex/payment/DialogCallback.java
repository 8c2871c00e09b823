/*
 * The callbacks a dialog reports through: confirm, cancel, a result with error info, or a text
 * message.
 */
package ixrarex.payment;

public interface DialogCallback {

    void onConfirm();

    void onCancel();

    void onResult(ErrorInfo code);

    void onMessage(String message);
}
