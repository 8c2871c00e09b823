package ixrarex.payment;

/**
 * The callback of a barcode scan on the reader; each reader casts it to the callback type it
 * delivers the scanned code to.
 */
public interface BarcodeRequest {
}
