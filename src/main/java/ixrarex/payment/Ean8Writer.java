/*
 * Encodes an 8-digit string as an EAN-8 pattern of 67 booleans. encode checks the format and then
 * defers to the inherited encode. The pattern runs start guard, four left digits, middle guard,
 * four right digits, end guard.
 */
package ixrarex.payment;

import java.util.Map;

public final class Ean8Writer extends UpcEanWriter {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> hints) throws ProcessException {
        // Any other format is refused before the shared encoding starts.
        if(barcodeFormat != BarcodeFormat.EAN_8) {
            throw new IllegalArgumentException("Can only encode EAN_8, but got " + barcodeFormat);
        }

        return super.encode(contents, barcodeFormat, width, height, hints);
    }

    @Override
    public boolean[] encodeContent(String contents) {
        if(contents.length() != 8) {
            throw new IllegalArgumentException("Requested contents should be 8 digits long, but got " + contents.length());
        }

        // 67 modules: 3 for each outer guard, 5 for the middle guard, and 7 for each of the 8
        // digits.
        boolean[] code = new boolean[67];
        int pos = BarcodeWriter.appendPattern(code, 0, OneDReader.START_END_PATTERN, true) + 0;
        for(int digitIndex = 0; digitIndex <= 3; ++digitIndex) {
            // Each character must be a decimal digit, or Integer.parseInt throws
            // NumberFormatException. Left digits are appended with the flag false and right digits
            // with true.
            pos += BarcodeWriter.appendPattern(code, pos, OneDReader.L_AND_G_PATTERNS[Integer.parseInt(contents.substring(digitIndex, digitIndex + 1))], false);
        }

        // appendPattern returns the width it wrote, so each position moves forward by adding that
        // width.
        int rightPos = BarcodeWriter.appendPattern(code, pos, OneDReader.MIDDLE_PATTERN, false) + pos;
        for(int digitIndex = 4; digitIndex <= 7; ++digitIndex) {
            rightPos += BarcodeWriter.appendPattern(code, rightPos, OneDReader.L_AND_G_PATTERNS[Integer.parseInt(contents.substring(digitIndex, digitIndex + 1))], true);
        }

        BarcodeWriter.appendPattern(code, rightPos, OneDReader.START_END_PATTERN, true);
        return code;
    }
}
