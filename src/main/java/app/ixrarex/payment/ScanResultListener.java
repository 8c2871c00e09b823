package app.ixrarex.payment;

/**
 * Receives the outcome of the barcode scanner screen: the scanned text, or a cancel when the user
 * leaves without scanning.
 */
public interface ScanResultListener {

    void onResult(String barcode);

    void onCancel();
}
