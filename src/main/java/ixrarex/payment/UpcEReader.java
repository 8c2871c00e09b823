package ixrarex.payment;

/**
 * <p>Implements decoding of the UPC-E format: six digits whose L/G parity gives the number system
 * (0 or 1) and the check digit; the text is those eight digits. The check digit is verified on the
 * code expanded to UPC-A.</p>
 */
public final class UpcEReader extends OneDReader {

    /**
     * The end guard: UPC-E has no middle guard, and ends with six modules starting with a space.
     */
    public static final int[] MIDDLE_END_PATTERN = {1, 1, 1, 1, 1, 1};

    // parity of the six digits for number system 0 and 1, one entry per check digit
    public static final int[][] NUMSYS_AND_CHECK_DIGIT_PATTERNS = {
            {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
            {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}
    };

    /**
     * Scratch counters reused across calls, so one reader must not decode two rows at once.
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
        int end = row.size;
        int rowOffset = startGuardRange[1];

        int lgPatternFound = 0;
        for (int digit = 0; digit < 6 && rowOffset < end; digit++) {
            int bestMatch = decodeDigit(row, counters, rowOffset, OneDReader.L_AND_G_PATTERNS);
            resultString.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                lgPatternFound |= 1 << (5 - digit);
            }
        }

        determineNumSysAndCheckDigit(resultString, lgPatternFound);
        return rowOffset;
    }

    @Override
    public int[] decodeEnd(BitArray row, int endStart) throws DecodeException {
        return OneDReader.findGuardPattern(row, endStart, true, MIDDLE_END_PATTERN,
                new int[MIDDLE_END_PATTERN.length]);
    }

    @Override
    public boolean checkChecksum(String s) throws FormatException {
        return super.checkChecksum(convertUpcEToUpcA(s));
    }

    private static void determineNumSysAndCheckDigit(StringBuilder resultString, int lgPatternFound)
            throws DecodeException {
        for (int numSys = 0; numSys <= 1; numSys++) {
            for (int d = 0; d < 10; d++) {
                if (lgPatternFound == NUMSYS_AND_CHECK_DIGIT_PATTERNS[numSys][d]) {
                    resultString.insert(0, (char) ('0' + numSys));
                    resultString.append((char) ('0' + d));
                    return;
                }
            }
        }
        // A parity pattern outside the table means the row was misread.
        throw DecodeException.INSTANCE;
    }

    @Override
    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }

    /**
     * Expands an eight-digit UPC-E code to its twelve-digit UPC-A form; the sixth of the middle
     * digits says where the zeros go. Example: "01234565" gives "012345000065".
     */
    public static String convertUpcEToUpcA(String upce) {
        char[] upceChars = new char[6];
        upce.getChars(1, 7, upceChars, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upce.charAt(0));
        char lastChar = upceChars[5];
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(upceChars, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(upceChars, 2, 3);
                break;
            case '3':
                result.append(upceChars, 0, 3);
                result.append("00000");
                result.append(upceChars, 3, 2);
                break;
            case '4':
                result.append(upceChars, 0, 4);
                result.append("00000");
                result.append(upceChars[4]);
                break;
            default:
                result.append(upceChars, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }
        // The check digit stays the same.
        if (upce.length() >= 8) {
            result.append(upce.charAt(7));
        }
        return result.toString();
    }
}
