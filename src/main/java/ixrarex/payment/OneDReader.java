package ixrarex.payment;

import java.util.Map;

/**
 * Base of the UPC/EAN readers: finds the start, middle and end guards, checks the quiet zones and
 * the check digit. Subclasses decode the digits between the guards (decodeMiddle).
 */
public abstract class OneDReader extends AbstractBarcodeReader {

    // A pattern matches when the average variance stays below MAX_AVG_VARIANCE and no single bar
    // strays by more than MAX_INDIVIDUAL_VARIANCE of the unit width.
    public static final float MAX_AVG_VARIANCE = 0.48f;
    public static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    public static final int[] START_END_PATTERN = {1, 1, 1};

    public static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};

    /**
     * Bar and space widths of the digits 0 to 9 in odd parity (L code).
     */
    public static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, // 0
            {2, 2, 2, 1}, // 1
            {2, 1, 2, 2}, // 2
            {1, 4, 1, 1}, // 3
            {1, 1, 3, 2}, // 4
            {1, 2, 3, 1}, // 5
            {1, 1, 1, 4}, // 6
            {1, 3, 1, 2}, // 7
            {1, 2, 1, 3}, // 8
            {3, 1, 1, 2}  // 9
    };

    /**
     * L_PATTERNS followed by the even parity (G code) patterns, which are the L widths reversed:
     * entry 10 + d is digit d in G code.
     */
    public static final int[][] L_AND_G_PATTERNS = new int[20][];

    static {
        System.arraycopy(L_PATTERNS, 0, L_AND_G_PATTERNS, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = L_PATTERNS[i - 10];
            int[] reversed = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversed[j] = widths[widths.length - j - 1];
            }
            L_AND_G_PATTERNS[i] = reversed;
        }
    }

    public abstract BarcodeFormat getBarcodeFormat();

    /**
     * Decodes the digits after the start guard into resultString and returns the offset where
     * the end guard begins.
     */
    public abstract int decodeMiddle(BitArray row, int[] startRange, StringBuilder resultString) throws DecodeException;

    /**
     * A start guard counts only when a white quiet zone at least as wide as the guard lies before
     * it.
     */
    public static int[] findStartGuardPattern(BitArray row) throws DecodeException {
        boolean foundStart = false;
        int[] startRange = null;
        int nextStart = 0;
        int[] counters = new int[START_END_PATTERN.length];
        while (!foundStart) {
            for (int i = 0; i < counters.length; i++) {
                counters[i] = 0;
            }
            startRange = findGuardPattern(row, nextStart, false, START_END_PATTERN, counters);
            int start = startRange[0];
            nextStart = startRange[1];
            int quietStart = start - (nextStart - start);
            if (quietStart >= 0) {
                foundStart = isWhite(row, quietStart, start);
            }
        }
        return startRange;
    }

    @Override
    public DecodeResult decodePattern(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints)
            throws DecodeException, ChecksumException, FormatException {
        return decodeRowWithGuards(rowNumber, row, findStartGuardPattern(row), hints);
    }

    public DecodeResult decodeRowWithGuards(int rowNumber, BitArray row, int[] startGuardRange, Map<DecodeHintType, ?> hints)
            throws DecodeException, ChecksumException, FormatException {
        StringBuilder result = new StringBuilder(20);
        int endStart = decodeMiddle(row, startGuardRange, result);
        int[] endRange = decodeEnd(row, endStart);

        // The quiet zone after the end guard must be as wide as the guard.
        int end = endRange[1];
        int quietEnd = end + (end - endRange[0]);
        if (quietEnd >= row.size || !isWhite(row, end, quietEnd)) {
            throw DecodeException.INSTANCE;
        }

        String resultString = result.toString();
        if (resultString.length() < 8) {
            throw FormatException.INSTANCE;
        }
        if (!checkChecksum(resultString)) {
            throw ChecksumException.INSTANCE;
        }

        float left = (startGuardRange[1] + startGuardRange[0]) / 2.0f;
        float right = (endRange[1] + endRange[0]) / 2.0f;
        return new DecodeResult(resultString, null,
                new ResultPoint[]{new ResultPoint(left, rowNumber), new ResultPoint(right, rowNumber)},
                getBarcodeFormat());
    }

    public boolean checkChecksum(String s) throws FormatException {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        int check = Character.digit(s.charAt(length - 1), 10);
        return getStandardChecksum(s.substring(0, length - 1)) == check;
    }

    /**
     * The UPC/EAN check digit of s: digits in odd places from the right count three times.
     */
    public static int getStandardChecksum(CharSequence s) throws FormatException {
        int length = s.length();
        int sum = 0;
        for (int i = length - 1; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.INSTANCE;
            }
            sum += digit;
        }
        sum *= 3;
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.INSTANCE;
            }
            sum += digit;
        }
        return (1000 - sum) % 10;
    }

    public int[] decodeEnd(BitArray row, int endStart) throws DecodeException {
        return findGuardPattern(row, endStart, false, START_END_PATTERN, new int[START_END_PATTERN.length]);
    }

    /**
     * Finds pattern in row from rowOffset on and returns its start and end offsets. whiteFirst
     * tells whether the pattern starts with a space rather than a bar.
     */
    public static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern, int[] counters)
            throws DecodeException {
        int width = row.size;
        rowOffset = whiteFirst ? getNextUnset(row, rowOffset) : row.getNextSet(rowOffset);
        int counterPosition = 0;
        int patternStart = rowOffset;
        int patternLength = pattern.length;
        boolean isWhite = whiteFirst;
        for (int x = rowOffset; x < width; x++) {
            if (row.get(x) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                        return new int[]{patternStart, x};
                    }
                    // Drops one bar and one space, so the window still starts on a run of the
                    // first colour.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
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

    /**
     * Reads the four bars and spaces of one digit at rowOffset into counters and returns the index
     * of the closest entry of patterns.
     */
    public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns) throws DecodeException {
        recordPattern(row, rowOffset, counters);
        float bestVariance = MAX_AVG_VARIANCE;
        int bestMatch = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternMatchVariance(counters, patterns[i], MAX_INDIVIDUAL_VARIANCE);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch >= 0) {
            return bestMatch;
        }
        throw DecodeException.INSTANCE;
    }

    private static int getNextUnset(BitArray row, int from) {
        int x = from;
        while (x < row.size && row.get(x)) {
            x++;
        }
        return x;
    }

    private static boolean isWhite(BitArray row, int from, int to) {
        for (int x = from; x < to; x++) {
            if (row.get(x)) {
                return false;
            }
        }
        return true;
    }
}
