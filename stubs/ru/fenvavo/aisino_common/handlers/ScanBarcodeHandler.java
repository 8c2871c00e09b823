// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): a barcode scan.
// Only the success event, with an empty default (one app handler overrides it, one none): nothing in the app would hear a failed scan.
package ru.fenvavo.aisino_common.handlers;

public interface ScanBarcodeHandler {
    default void onSuccess(byte[] result) {
    }
}
