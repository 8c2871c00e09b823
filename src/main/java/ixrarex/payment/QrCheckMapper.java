/*
 * Converts a QrCodeType to a QRCodeCheckObject: null gives null, and any non-null input yields an
 * object built from a converted null alignment, 0 and null.
 */
package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.template.QRCodeCheckObject;

public class QrCheckMapper implements Converter3<QrCodeType, QRCodeCheckObject> {
    @Override
    public QRCodeCheckObject convert(QrCodeType qrCodeType) {
        if (qrCodeType == null) {
            return null;
        }
        return new QRCodeCheckObject(new AlignConverter().convert(null), 0, null);
    }
}
