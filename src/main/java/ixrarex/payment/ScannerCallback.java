package ixrarex.payment;

/**
 * The screen a barcode scanner reports to: it gets the scanned text, or null when the scan gave
 * no result.
 */
public interface ScannerCallback {

    void onBarcodeScanned(String barcode);
}
