/*
 * Symbology that reports QR code as its input method.
 */
package ixrarex.payment;

public final class QrCodeType extends BaseSymbology {

    @Override
    public InputMethodType getInputMethodType() {
        return InputMethodType.QRCode;
    }
}
