/*
 * Enumerates four input kinds: Barcode, QRCode, String and Image.
 */
package ixrarex.payment;

public enum InputMethodType {
  Barcode,
  QRCode,
  String,
  Image
}
