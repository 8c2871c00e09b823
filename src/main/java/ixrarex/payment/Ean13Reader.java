/*
 * Decodes the digit section of an EAN-13 row, which runs from the end of the start guard through
 * six left digits, the middle guard and six right digits. Each left digit can match either of two
 * pattern sets, and the set it matched is recorded as one bit. determineFirstDigit turns those six
 * bits into the leading digit and inserts it in front.
 */
package ixrarex.payment;

/**
 * <p>Implements decoding of the EAN-13 format.</p>
 */
public final class Ean13Reader extends OneDReader {

    // parity of the six left digits, one entry per possible first digit
    public static final int[] PARITY_PATTERNS = {
            0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A
    };

    /**
     * Each decodeMiddle call on this instance reuses this array and zeroes it at the start.
     */
    public final int[] counters = new int[4];

    @Override
    public int decodeMiddle(BitArray row,
                         int[] startGuardRange,
                         StringBuilder resultString) throws DecodeException {

        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int endStart = row.size;
        int rowOffset = startGuardRange[1];

        int lgPatternFound = 0;

        // After each digit, rowOffset moves on by the sum of the four counters. The loop stops
        // early if the row runs out, which leaves fewer digits.
        for (int digit = 0; digit < 6 && rowOffset < endStart; digit++) {
            int bestMatch = decodeDigit(row, counters, rowOffset, OneDReader.L_AND_G_PATTERNS);
            resultString.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            // A match index of 10 or more gives digit index mod 10 and sets bit 5 - digit. For
            // example, such matches at left digits 1, 4 and 5 give 0x10 | 0x02 | 0x01 = 0x13, the
            // entry at index 4, so '4' is prepended.
            if (bestMatch >= 10) {
                lgPatternFound |= 1 << (5 - digit);
            }
        }

        determineFirstDigit(resultString, lgPatternFound);

        // The middle guard is searched for from where the left digits ended, and the right digits
        // start just past it.
        int[] middleRange = OneDReader.findGuardPattern(row, rowOffset, true, OneDReader.MIDDLE_PATTERN,
                new int[OneDReader.MIDDLE_PATTERN.length]);
        rowOffset = middleRange[1];

        for (int digit = 0; digit < 6 && rowOffset < endStart; digit++) {
            int bestMatch = decodeDigit(row, counters, rowOffset, OneDReader.L_PATTERNS);
            resultString.append((char) ('0' + bestMatch));
            for (int counter : counters) {
                rowOffset += counter;
            }
        }

        return rowOffset;
    }

    @Override
    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.EAN_13;
    }

    private static void determineFirstDigit(StringBuilder resultString, int lgPatternFound) throws DecodeException {
        for (int d = 0; d < 10; d++) {
            if (lgPatternFound == PARITY_PATTERNS[d]) {
                resultString.insert(0, (char) ('0' + d));
                return;
            }
        }
        // A bit pattern that matches no entry, for example all six bits set, rejects the row with
        // DecodeException.
        throw DecodeException.INSTANCE;
    }
}
