package ixrarex.payment;

public final class QrCodeType extends CodeFormatBase {

    @Override
    public CodeKind getType() {
        return CodeKind.QRCode;
    }
}
