/*
 * Turns a 12- or 13-digit EAN-13 string into the 95 bar/space modules of the code. encode accepts
 * only the EAN_13 format and hands the rest to UpcEanWriter, which calls encodeContent for the
 * pattern. encodeContent fixes the check digit, then draws the start guard, six left digits, the
 * middle guard, six right digits and the end guard.
 */
package ixrarex.payment;

import java.util.Map;

/**
 * Writes EAN-13 codes from 12 digits (the check digit is added) or 13 digits (the check digit must
 * be right).
 */
public final class Ean13Writer extends UpcEanWriter {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> hints) throws ProcessException {
        // Any other format is refused before any drawing is done.
        if (barcodeFormat != BarcodeFormat.EAN_13) {
            throw new IllegalArgumentException("Can only encode EAN_13, but got " + barcodeFormat);
        }

        return super.encode(contents, barcodeFormat, width, height, hints);
    }

    @Override
    public boolean[] encodeContent(String contents) {
        int length = contents.length();
        try {
            if (length == 12) {
                // With 12 digits, the computed check digit is appended, so the drawn code always
                // has 13 digits.
                contents += OneDReader.getStandardChecksum(contents);
            } else if (length == 13) {
                // With 13 digits, the last one must equal the checksum of the first 12. A
                // FormatException from the checksum is turned into IllegalArgumentException below.
                if (OneDReader.getStandardChecksum(contents.substring(0, 12)) != contents.charAt(12) - '0') {
                    throw new IllegalArgumentException("Contents do not pass checksum");
                }
            } else {
                throw new IllegalArgumentException("Requested contents should be 12 or 13 digits long, but got " + length);
            }
        } catch (FormatException e) {
            throw new IllegalArgumentException("Illegal contents");
        }

        // The first digit is not drawn: it sets which of the six left digits use G parity.
        int parities = Ean13Reader.PARITY_PATTERNS[Character.digit(contents.charAt(0), 10)];
        // The code is 95 modules wide: 3 for the start guard, 6×7 for the left digits, 5 for the
        // middle guard, 6×7 for the right digits and 3 for the end guard.
        boolean[] code = new boolean[95];
        int pos = BarcodeWriter.appendPattern(code, 0, OneDReader.START_END_PATTERN, true);
        for (int digitIndex = 1; digitIndex <= 6; ++digitIndex) {
            int digit = Character.digit(contents.charAt(digitIndex), 10);
            // Bits of the parity pattern are read from high to low, one per left digit. A set bit
            // adds 10, which selects that digit's G pattern in L_AND_G_PATTERNS.
            if (((parities >> (6 - digitIndex)) & 1) == 1) {
                digit += 10;
            }
            pos += BarcodeWriter.appendPattern(code, pos, OneDReader.L_AND_G_PATTERNS[digit], false);
        }

        pos += BarcodeWriter.appendPattern(code, pos, OneDReader.MIDDLE_PATTERN, false);
        for (int digitIndex = 7; digitIndex <= 12; ++digitIndex) {
            int digit = Character.digit(contents.charAt(digitIndex), 10);
            // The right digits use the L widths but start with a bar (true), so their colours are
            // the inverse of the left side's.
            pos += BarcodeWriter.appendPattern(code, pos, OneDReader.L_PATTERNS[digit], true);
        }

        // Its width is not added to pos, since the end guard fills the code to its last module.
        BarcodeWriter.appendPattern(code, pos, OneDReader.START_END_PATTERN, true);
        return code;
    }
}
