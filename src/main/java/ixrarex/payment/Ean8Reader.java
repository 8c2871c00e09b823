/*
 * Decodes the middle of an EAN-8 row into eight digits. Four digits are read after the start
 * guard, then the middle guard is located, then four more digits follow. Each digit is matched
 * against the L patterns only, since EAN-8 has no parity digit.
 */
package ixrarex.payment;

/**
 * <p>Implements decoding of the EAN-8 format: four digits on each side of the middle guard, all in
 * L patterns.</p>
 */
public final class Ean8Reader extends OneDReader {

    public final int[] counters = new int[4];

    @Override
    public int decodeMiddle(BitArray row,
                            int[] startGuardRange,
                            StringBuilder resultString) throws DecodeException {
        // The counters array is reused on every call, so it is cleared first.
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.size;
        int rowOffset = startGuardRange[1];

        // Each digit's four run widths are added up to move rowOffset past it. The loop stops
        // early if the row ends, leaving fewer than four digits.
        for (int digit = 0; digit < 4 && rowOffset < end; digit++) {
            int bestMatch = decodeDigit(row, counters, rowOffset, OneDReader.L_PATTERNS);
            resultString.append((char) ('0' + bestMatch));
            for (int counter : counters) {
                rowOffset += counter;
            }
        }

        // The middle guard begins with a space (true). Its end is where the right digits start.
        int[] middleRange = OneDReader.findGuardPattern(row, rowOffset, true, OneDReader.MIDDLE_PATTERN,
                new int[OneDReader.MIDDLE_PATTERN.length]);
        rowOffset = middleRange[1];

        for (int digit = 0; digit < 4 && rowOffset < end; digit++) {
            int bestMatch = decodeDigit(row, counters, rowOffset, OneDReader.L_PATTERNS);
            resultString.append((char) ('0' + bestMatch));
            for (int counter : counters) {
                rowOffset += counter;
            }
        }

        // This is the offset just past the eighth digit, where the end guard should begin.
        return rowOffset;
    }

    @Override
    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.EAN_8;
    }
}
