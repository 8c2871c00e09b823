/*
 * Picks a barcode writer by format and hands every argument to it unchanged.
 */
package ixrarex.payment;

import java.util.Map;

public final class EncoderFactory implements BarcodeWriter {
    @Override
    public BitMatrix encode(
            String contents,
            BarcodeFormat format,
            int width,
            int height,
            Map<EncodeHintType, ?> hints
    ) throws ProcessException {
        BarcodeWriter writer;
        // The switch is keyed on the enum ordinal, so reordering or inserting BarcodeFormat constants
        // changes which writer is chosen.
        switch (format.ordinal()) {
            case 0: writer = new AztecBarcodeWriter(); break;
            case 1: writer = new CodabarBarcodeWriter(); break;
            case 2: writer = new Code39BarcodeWriter(); break;
            case 4: writer = new Code128BarcodeWriter(); break;
            case 5: writer = new DataMatrixBarcodeWriter(); break;
            case 6: writer = new Ean8Writer(); break;
            case 7: writer = new Ean13Writer(); break;
            case 8: writer = new ItfEncoder(); break;
            case 10: writer = new Pdf417BarcodeWriter(); break;
            case 11: writer = new QrCodeBarcodeWriter(); break;
            case 14: writer = new UpcAWriter(); break;
            // Ordinals 3, 9, 12 and 13, and any ordinal above 14, have no writer and fail here
            // before any writer is created.
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }

        // Any ProcessException thrown by the chosen writer goes straight to the caller.
        return writer.encode(contents, format, width, height, hints);
    }
}
