/*
 * Decodes one row of a Code 39 barcode. findAsteriskPattern locates the start '*' and its quiet
 * zone. decodePattern then reads nine bar and space widths per character until the closing '*',
 * and toNarrowWidePattern turns each set of nine widths into a 9-bit wide/narrow mask that
 * patternToChar looks up in PATTERNS. The counters and result buffers are fields reused by every
 * call, so calls on one instance must not overlap.
 */
package ixrarex.payment;

import java.util.Arrays;
import java.util.Map;

/**
 * <p>Decodes Code 39 barcodes. This does not support "Full ASCII Code 39".</p>
 */
public final class Code39Reader extends AbstractBarcodeReader {

    /**
     * Index order matters: PATTERNS uses these positions, and '*' sits at index 39.
     */
    public static final char[] CHARACTERS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. *$/+%".toCharArray();

    /**
     * Each entry is the mask toNarrowWidePattern yields for the character at the same index of
     * CHARACTERS. Bit 8 is the first width, and a set bit marks a wide element.
     */
    public static final int[] PATTERNS = {
            0x034, 0x121, 0x061, 0x160, 0x031, 0x130, 0x070, 0x025, // 0-7
            0x124, 0x064, 0x109, 0x049, 0x148, 0x019, 0x118, 0x058, // 8-9, A-F
            0x00D, 0x10C, 0x04C, 0x01C, 0x103, 0x043, 0x142, 0x013, // G-N
            0x112, 0x052, 0x007, 0x106, 0x046, 0x016, 0x181, 0x0C1, // O-V
            0x1C0, 0x091, 0x190, 0x0D0, 0x085, 0x184, 0x0C4, 0x094, // W-Z, -, ., space, *
            0x0A8, 0x0A2, 0x08A, 0x02A // $, /, +, %
    };

    public static final int ASTERISK_PATTERN = PATTERNS[39];

    public final boolean usingChecksum;
    public final StringBuilder result;
    public final int[] counters;

    /**
     * Creates a reader that can be configured to check the last character as a check digit.
     * It does not decode "Full ASCII Code 39".
     *
     * @param usingChecksum if true, treat the last data character as a check digit, not
     * data, and verify that the checksum passes.
     */
    public Code39Reader(boolean usingChecksum) {
        this.usingChecksum = usingChecksum;
        result = new StringBuilder(20);
        counters = new int[9];
    }

    @Override
    public DecodeResult decodePattern(int rowNumber,
                                       BitArray row,
                                       Map<DecodeHintType,?> hints)
            throws DecodeException, ChecksumException, FormatException {
        int[] counters = this.counters;
        Arrays.fill(counters, 0);
        StringBuilder result = this.result;
        result.setLength(0);

        // start holds the start pattern's first pixel and the pixel just past it.
        int[] start = findAsteriskPattern(row, counters);
        int nextStart = row.getNextSet(start[1]);
        int end = row.size;

        char decodedChar;
        int lastStart;
        do {
            AbstractBarcodeReader.recordPattern(row, nextStart, counters);
            int pattern = toNarrowWidePattern(counters);
            if (pattern < 0) {
                throw DecodeException.INSTANCE;
            }
            decodedChar = patternToChar(pattern);
            result.append(decodedChar);
            lastStart = nextStart;
            for (int i = 0, e = counters.length; i < e; i++) {
                nextStart += counters[i];
            }
            nextStart = row.getNextSet(nextStart);
        } while (decodedChar != '*');
        result.setLength(result.length() - 1); // remove asterisk

        // Look for whitespace after pattern:
        int lastPatternSize = 0;
        for (int i = 0, e = counters.length; i < e; i++) {
            lastPatternSize += counters[i];
        }
        // Gap from the end of the final '*' to the next bar. A 40-pixel final pattern needs at
        // least 20 white pixels after it, unless the next set bit is the row's end.
        int whiteSpaceAfterEnd = nextStart - lastStart - lastPatternSize;
        // If 50% of last pattern size, following last pattern, is not whitespace, fail
        // (but if it's whitespace to the very end of the image, that's OK)
        if (nextStart != end && (whiteSpaceAfterEnd * 2 < lastPatternSize)) {
            throw DecodeException.INSTANCE;
        }

        if (usingChecksum) {
            // The 43 symbols in check order, which leaves out '*'. The check character is the sum
            // of the data characters' indices modulo 43: for "A1" the indices are 10 and 1, they
            // sum to 11, so "A1B" passes and is trimmed to "A1".
            String checkDigits = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%";
            int max = result.length() - 1;
            int total = 0;
            for (int i = 0; i < max; i++) {
                total += checkDigits.indexOf(this.result.charAt(i));
            }
            if (result.charAt(max) != checkDigits.charAt(total % 43)) {
                throw ChecksumException.INSTANCE;
            }
            result.setLength(max);
        }

        int length = result.length();
        // Reached when nothing but the asterisks, and the check character if one is used, was
        // read.
        if (length == 0) {
            // false positive
            throw DecodeException.INSTANCE;
        }

        String resultString = result.toString();

        // The two points are the midpoints of the start pattern and the end pattern on this row.
        return new DecodeResult(
                resultString,
                null,
                new ResultPoint[]{
                        new ResultPoint((start[1] + start[0]) / 2.0f, rowNumber),
                        new ResultPoint(lastStart + lastPatternSize / 2.0f, rowNumber),
                },
                BarcodeFormat.CODE_39);
    }

    /**
     * Raises a width threshold step by step. Each pass takes the smallest width above the last
     * threshold as the narrow limit and marks wider elements as wide. Three wide elements give the
     * mask, more than three try again, and fewer than three return -1. For {1,1,3,1,1,3,1,3,1} the
     * first pass marks indices 2, 5 and 8, which set bits 6, 3 and 0 and give mask 73.
     */
    public static int toNarrowWidePattern(int[] counters) {
        int numCounters = counters.length;
        int maxNarrowCounter = 0;
        int wideCounters;
        do {
            // Find min
            int minCounter = Integer.MAX_VALUE;
            for (int counter : counters) {
                if (counter < minCounter && counter > maxNarrowCounter) {
                    minCounter = counter;
                }
            }
            maxNarrowCounter = minCounter;
            wideCounters = 0;
            int totalWideCountersWidth = 0;
            int pattern = 0;
            for (int i = 0; i < numCounters; i++) {
                int counter = counters[i];
                if (counter > maxNarrowCounter) {
                    pattern |= 1 << (numCounters - 1 - i);
                    wideCounters++;
                    totalWideCountersWidth += counter;
                }
            }
            // A wide element at least half the total wide width fails: for {1,1,8,1,1,2,1,2,1} the
            // wide total is 12 and 8*2=16, so the result is -1.
            if (wideCounters == 3) {
                // Found 3 wide counters, but is any of them too wide?
                for (int i = 0; i < numCounters && wideCounters > 0; i++) {
                    int counter = counters[i];
                    if (counter > maxNarrowCounter) {
                        wideCounters--;
                        if ((counter * 2) >= totalWideCountersWidth) {
                            return -1;
                        }
                    }
                }
                return pattern;
            }
        } while (wideCounters > 3);
        return -1;
    }

    /**
     * Slides a nine-run window over alternating bar and space runs, starting at the first bar. A
     * full window that matches the asterisk must have unset pixels before it for half the
     * pattern's width, clamped at 0. Otherwise the window drops its first bar and space and shifts
     * left two places. Returns {start, end} with end exclusive, and throws at the row's end.
     */
    private static int[] findAsteriskPattern(BitArray row, int[] counters) throws DecodeException {
        int width = row.size;
        int rowOffset = row.getNextSet(0);

        int counterPosition = 0;
        int patternStart = rowOffset;
        boolean isWhite = false;
        int patternLength = counters.length;

        for (int i = rowOffset; i < width; i++) {
            if (row.get(i) ^ isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (toNarrowWidePattern(counters) == ASTERISK_PATTERN &&
                            row.isRange(Math.max(0, patternStart - ((i - patternStart) / 2)), patternStart, false)) {
                        return new int[]{patternStart, i};
                    }
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, patternLength - 2);
                    counters[patternLength - 2] = 0;
                    counters[patternLength - 1] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw DecodeException.INSTANCE;
    }

    private static char patternToChar(int pattern) throws DecodeException {
        for (int i = 0; i < PATTERNS.length; i++) {
            if (PATTERNS[i] == pattern) {
                return CHARACTERS[i];
            }
        }
        throw DecodeException.INSTANCE;
    }

}
