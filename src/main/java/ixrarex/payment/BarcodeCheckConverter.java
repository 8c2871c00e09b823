/*
 * Converts a barcode symbology into a printer-library barcode check object, returning null for
 * null input. The symbology's own values are never read, so every non-null input gets the same
 * fixed arguments.
 */
package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.template.BarcodeCheckObject;

public class BarcodeCheckConverter implements Converter3<BarcodeSymbology, BarcodeCheckObject> {
    @Override
    public BarcodeCheckObject convert(BarcodeSymbology barcodeSymbology) {
        if (barcodeSymbology == null) {
            return null;
        }
        return new BarcodeCheckObject(new AlignConverter().convert(null), 0, 0, false, null);
    }
}
