package ixrarex.payment;

/**
 * A flow's listener that waits for a scanned barcode: showBalance keeps the barcode with the
 * transaction, then tells the listener to go on with it.
 */
public interface BarcodeState<T extends TransactionResult2> extends TransactionListener5<T> {

    void processBarcode();
}
