package ixrarex.payment;

/**
 * What a screen's helpers ask of the UI: show a message, or show the current error on the UI thread.
 * As the scanner's result listener, a scanned text is shown as the message and a cancel shows the error.
 */
public interface UiCallbacks extends app.ixrarex.payment.ScanResultListener {
    void showMessage(String msg);

    void runOnUi();

    @Override
    default void onResult(String barcode) {
        showMessage(barcode);
    }

    @Override
    default void onCancel() {
        runOnUi();
    }
}
