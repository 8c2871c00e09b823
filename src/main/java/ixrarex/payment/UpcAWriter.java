package ixrarex.payment;

import java.util.Map;

/**
 * Creates UPC-A codes (11 or 12 digits long).
 */
public final class UpcAWriter implements BarcodeWriter {

    public final Ean13Writer ean13Writer = new Ean13Writer();

    @Override
    public BitMatrix encode(String contents,
                       BarcodeFormat format,
                       int width,
                       int height,
                       Map<EncodeHintType, ?> hints) throws ProcessException{
        if (format != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
        }

        // Transform a UPC-A code into the equivalent EAN-13 code and write it that way
        return ean13Writer.encode(preencode(contents), BarcodeFormat.EAN_13, width, height, hints);
    }

    private static String preencode(String contents) {
        int length = contents.length();
        if (length == 11) {
            // No check digit present, calculate it and add it
            int sum = 0;
            for (int i = 0; i < 11; i++) {
                sum += (contents.charAt(i) - '0') * (i % 2 == 0 ? 3 : 1);
            }
            contents += (1000 - sum) % 10;
        } else if (length != 12) {
            throw new IllegalArgumentException(
                    "Requested contents should be 11 or 12 digits long, but got " + contents.length());
        }
        return '0' + contents;
    }
}
