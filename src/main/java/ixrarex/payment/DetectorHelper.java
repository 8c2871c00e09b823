/*
 * Detection turns image rows into codewords and decoding turns an int array of codeword values
 * into text; the two halves share only the constants. Detection measures the eight bar and space
 * runs of a codeword, checks the total width, maps the run pattern to a symbol and codeword value,
 * and for row indicator columns derives per-row heights that grow the bounding box over rows that
 * were not read. Decoding corrects the array in place with Reed-Solomon, fixes the length
 * descriptor in codewords[0], then walks the data codewords, switching on control codewords to
 * text, byte and numeric compaction, each returning the index of the next unread codeword. Every
 * method is static; the only shared data are the tables filled when the class loads.
 */
package ixrarex.payment;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;

/**
 * The steps Pdf417Reader runs on a detected PDF417 symbol: reading the row indicator columns and
 * the codewords of each image row, then error correction and decoding of the codeword sequence.
 * Codewords are TimedSlots (sequence and pageIndex are the first and last image column, position
 * the bucket, blockSize the codeword value, slot the row number).
 */
public final class DetectorHelper {

    /** The Reed-Solomon field over 929 the error correction works in. */
    public static final DefaultHolder2 defaultConfig = new DefaultHolder2();

    /** How many pixels a codeword's start may be moved to find its first bar. */
    public static final int CODEWORD_SKEW_SIZE = 2;
    /**
     * Added to half the error correction codeword count to give the most erasures decodeCodewords
     * accepts.
     */
    public static final int MAX_ERRORS = 3;
    /**
     * Upper bound on 1 << (ecLevel + 1); ecLevel 8 gives 512, the largest accepted.
     */
    public static final int MAX_EC_CODEWORDS = 512;
    /**
     * A codeword is 17 modules wide; sampleBitCounts takes one sample per module.
     */
    public static final int MODULES_IN_CODEWORD = 17;
    /**
     * The number of alternating bar and space runs in one codeword, and the length of every
     * run-width array here.
     */
    public static final int BARS_IN_MODULE = 8;

    /**
     * Codewords of 900 and above are control codes; values below 900 are data.
     */
    public static final int TEXT_COMPACTION_MODE_LATCH = 900;
    public static final int BYTE_COMPACTION_MODE_LATCH = 901;
    public static final int NUMERIC_COMPACTION_MODE_LATCH = 902;
    public static final int BYTE_COMPACTION_MODE_LATCH_6 = 924;
    public static final int ECI_USER_DEFINED = 925;
    public static final int ECI_GENERAL_PURPOSE = 926;
    public static final int ECI_CHARSET = 927;
    public static final int BEGIN_MACRO_PDF417_CONTROL_BLOCK = 928;
    public static final int BEGIN_MACRO_PDF417_OPTIONAL_FIELD = 923;
    public static final int MACRO_PDF417_TERMINATOR = 922;
    public static final int MODE_SHIFT_TO_BYTE_COMPACTION_MODE = 913;
    /**
     * Numeric compaction groups hold at most this many codewords, which is why EXP900 needs powers
     * 0 to 15.
     */
    public static final int MAX_NUMERIC_CODEWORDS = 15;

    // Text compaction sub-mode switches
    public static final int PL = 25;
    /**
     * LL and AS share 27, ML and AL share 28, PS and PAL share 29: the sub-mode in force decides
     * which meaning a value has.
     */
    public static final int LL = 27;
    public static final int AS = 27;
    public static final int ML = 28;
    public static final int AL = 28;
    public static final int PS = 29;
    public static final int PAL = 29;

    /**
     * Indexed by sub-mode values below 29 in the punctuation sub-modes.
     */
    public static final char[] PUNCT_CHARS = ";<>@[\\]_`~!\r\t,:\n-.$/\"|*()?{}'".toCharArray();
    /**
     * Indexed by values below 25 in the mixed sub-mode.
     */
    public static final char[] MIXED_CHARS = "0123456789&\r\t,:#-.$/+%*=^".toCharArray();

    /** Powers of 900, for numeric compaction groups of up to 15 codewords. */
    public static final BigInteger[] EXP900 = new BigInteger[16];

    static {
        // EXP900[i] is 900 to the power i, built by repeated multiplication up to 900^15.
        EXP900[0] = BigInteger.ONE;
        BigInteger nineHundred = BigInteger.valueOf(900);
        EXP900[1] = nineHundred;
        for (int i = 2; i < EXP900.length; i++) {
            EXP900[i] = EXP900[i - 1].multiply(nineHundred);
        }
    }

    public DetectorHelper() {
    }

    /**
     * The two SHIFT modes last for one character; decodeTextCompaction then returns to the
     * sub-mode saved before the shift.
     */
    public enum TextMode {
        ALPHA,
        LOWER,
        MIXED,
        PUNCT,
        ALPHA_SHIFT,
        PUNCT_SHIFT
    }

    // ---- codeword detection ----

    /**
     * Reads the row indicator column that starts at startPoint, downwards and then upwards; each
     * codeword found moves the start column of the next row to its own start (or end, read right
     * to left).
     */
    public static ChecksumReader detectRowIndicatorColumn(BitMatrix image, BoundingBox boundingBox, ResultPoint startPoint,
                                                          boolean leftToRight, int minCodewordWidth, int maxCodewordWidth) {
        ChecksumReader rowIndicatorColumn = new ChecksumReader(boundingBox, leftToRight);
        // Pass 0 walks down from the start row and pass 1 up; the start row is read in both
        // passes, the second result replacing the first.
        for (int i = 0; i < 2; i++) {
            int increment = i == 0 ? 1 : -1;
            // Each pass starts again from the start point's column, not from where the other pass
            // ended.
            int startColumn = (int) startPoint.x;
            for (int imageRow = (int) startPoint.y; imageRow <= boundingBox.maxY && imageRow >= boundingBox.minY;
                 imageRow += increment) {
                TimedSlot codeword = detectCodeword(image, 0, image.width, leftToRight, startColumn, imageRow,
                        minCodewordWidth, maxCodewordWidth);
                if (codeword != null) {
                    rowIndicatorColumn.slots[rowIndicatorColumn.indexOf(imageRow)] = codeword;
                    // A row with no codeword leaves startColumn as it was, so the next row is
                    // searched from the last codeword found.
                    startColumn = leftToRight ? codeword.sequence : codeword.pageIndex;
                }
            }
        }
        return rowIndicatorColumn;
    }

    public static boolean isValidBarcodeColumn(CodewordGrid grid, int barcodeColumn) {
        return barcodeColumn >= 0 && barcodeColumn <= grid.columnCount + 1;
    }

    /**
     * The box of a row indicator column, grown by the rows its first and last barcode rows are
     * missing compared with the tallest row. Null when there is no column or no layout.
     */
    public static BoundingBox getBoundingBox(ChecksumReader rowIndicatorColumn) throws DecodeException {
        if (rowIndicatorColumn == null) {
            return null;
        }
        int[] rowHeights = getRowHeights(rowIndicatorColumn);
        if (rowHeights == null) {
            return null;
        }
        // The tallest barcode row, in image rows, is the height every row is compared with.
        int maxRowHeight = 0;
        for (int rowHeight : rowHeights) {
            maxRowHeight = Math.max(maxRowHeight, rowHeight);
        }
        // Adds each row's shortfall from the tallest until the first row that has any codeword.
        // Example: heights [0, 2, 5, 5] give 5 for row 0 and 3 for row 1, then stop: 8.
        int missingStartRows = 0;
        for (int rowHeight : rowHeights) {
            missingStartRows += maxRowHeight - rowHeight;
            if (rowHeight > 0) {
                break;
            }
        }
        TimedSlot[] codewords = rowIndicatorColumn.slots;
        // Empty image rows at the top of the column are already inside the box, so each one lowers
        // the count; two such rows turn 8 into 6.
        for (int row = 0; missingStartRows > 0 && codewords[row] == null; row++) {
            missingStartRows--;
        }
        // The same count from the bottom, checked against empty slots at the column's end.
        int missingEndRows = 0;
        for (int row = rowHeights.length - 1; row >= 0; row--) {
            missingEndRows += maxRowHeight - rowHeights[row];
            if (rowHeights[row] > 0) {
                break;
            }
        }
        for (int row = codewords.length - 1; missingEndRows > 0 && codewords[row] == null; row--) {
            missingEndRows--;
        }
        return addMissingRows(rowIndicatorColumn.bounds, missingStartRows, missingEndRows, rowIndicatorColumn.isLeft);
    }

    /**
     * How many image rows each barcode row of a row indicator column covers, or null when the
     * column gives no layout.
     */
    public static int[] getRowHeights(ChecksumReader column) {
        // decodeSymbol's layout gives the row count as end; without it no heights can be built.
        LayoutMetrics layout = column.decodeSymbol();
        if (layout == null) {
            return null;
        }
        // Runs first, so codewords with an impossible row number are removed before the counting.
        adjustIncompleteRowNumbers(column, layout);
        int[] result = new int[layout.end];
        for (TimedSlot codeword : column.slots) {
            if (codeword != null) {
                int rowNumber = codeword.slot;
                // A row number at or past the row count would index outside result and is skipped.
                // Example: codewords of rows 0, 0, 0, 1, 1 give result[0] 3 and result[1] 2.
                if (rowNumber >= result.length) {
                    continue;
                }
                result[rowNumber]++;
            }
        }
        return result;
    }

    /** Drops codewords of a row indicator column whose row number lies beyond the row count. */
    public static void adjustIncompleteRowNumbers(ChecksumReader column, LayoutMetrics layout) {
        BoundingBox box = column.bounds;
        ResultPoint top = column.isLeft ? box.topLeft : box.topRight;
        ResultPoint bottom = column.isLeft ? box.bottomLeft : box.bottomRight;
        // Slot indexes of the box's top and bottom on the indicator's side; the bottom one is
        // excluded from the walk.
        int firstRow = column.indexOf((int) top.y);
        int lastRow = column.indexOf((int) bottom.y);
        TimedSlot[] codewords = column.slots;
        // Starts at -1 so a first codeword of row 0 counts as the next row.
        int barcodeRow = -1;
        for (int codewordsRow = firstRow; codewordsRow < lastRow; codewordsRow++) {
            TimedSlot codeword = codewords[codewordsRow];
            if (codeword == null) {
                continue;
            }
            // The row number is computed before slot is read.
            codeword.computeSlot();
            int rowDifference = codeword.slot - barcodeRow;
            // Difference 1 is the next row, difference 0 another image row of the same barcode
            // row; both are kept.
            if (rowDifference == 1) {
                barcodeRow = codeword.slot;
            } else if (rowDifference != 0) {
                // Example: barcodeRow 3 and a codeword of row 7 with a row count of 6 drop the
                // codeword; a codeword of row 5 is kept and becomes the current row.
                if (codeword.slot >= layout.end) {
                    codewords[codewordsRow] = null;
                } else {
                    barcodeRow = codeword.slot;
                }
            }
        }
    }

    /**
     * Moves only the top and bottom corners on the indicator's side, clamped to 0 and to the
     * image's last row. Example: top y 4 with 8 missing rows gives a new top at 0.
     */
    public static BoundingBox addMissingRows(BoundingBox box, int missingStartRows, int missingEndRows, boolean isLeft)
            throws DecodeException {
        ResultPoint newTopLeft = box.topLeft;
        ResultPoint newBottomLeft = box.bottomLeft;
        ResultPoint newTopRight = box.topRight;
        ResultPoint newBottomRight = box.bottomRight;
        if (missingStartRows > 0) {
            ResultPoint top = isLeft ? box.topLeft : box.topRight;
            int newMinY = Math.max(0, (int) top.y - missingStartRows);
            ResultPoint newTop = new ResultPoint(top.x, newMinY);
            if (isLeft) {
                newTopLeft = newTop;
            } else {
                newTopRight = newTop;
            }
        }
        if (missingEndRows > 0) {
            ResultPoint bottom = isLeft ? box.bottomLeft : box.bottomRight;
            int newMaxY = Math.min(box.size.height - 1, (int) bottom.y + missingEndRows);
            ResultPoint newBottom = new ResultPoint(bottom.x, newMaxY);
            if (isLeft) {
                newBottomLeft = newBottom;
            } else {
                newBottomRight = newBottom;
            }
        }
        return new BoundingBox(box.size, newTopLeft, newBottomLeft, newTopRight, newBottomRight);
    }

    /**
     * Reads the codeword of imageRow that starts at startColumn (ends there, read right to left):
     * its eight bar and space widths, which must add up to a width near the expected one and
     * decode to a known symbol. Null otherwise.
     */
    public static TimedSlot detectCodeword(BitMatrix image, int minColumn, int maxColumn, boolean leftToRight,
                                           int startColumn, int imageRow, int minCodewordWidth, int maxCodewordWidth) {
        // The start is aligned to the first bar before the runs are counted.
        startColumn = adjustCodewordStartColumn(image, minColumn, maxColumn, leftToRight, startColumn, imageRow);
        int[] moduleBitCount = getModuleBitCount(image, minColumn, maxColumn, leftToRight, startColumn, imageRow);
        if (moduleBitCount == null) {
            return null;
        }
        int endColumn;
        int codewordBitCount = sum(moduleBitCount);
        if (leftToRight) {
            endColumn = startColumn + codewordBitCount;
        } else {
            // Runs read right to left are reversed, so decoding always sees them in left-to-right
            // order.
            for (int i = 0; i < moduleBitCount.length / 2; i++) {
                int tmpCount = moduleBitCount[i];
                moduleBitCount[i] = moduleBitCount[moduleBitCount.length - 1 - i];
                moduleBitCount[moduleBitCount.length - 1 - i] = tmpCount;
            }
            endColumn = startColumn;
            // Read right to left the given column was the end; the start lies one codeword width
            // before it.
            startColumn = endColumn - codewordBitCount;
        }
        // A width outside the expected range (plus the skew margin) means a misread.
        if (!checkCodewordSkew(codewordBitCount, minCodewordWidth, maxCodewordWidth)) {
            return null;
        }
        int decodedValue = getDecodedValue(moduleBitCount);
        int codeword = IntArrayUtils.getCodeword(decodedValue);
        // -1 means the symbol is not a known codeword.
        if (codeword == -1) {
            return null;
        }
        // Stored as start column, end column, bucket and codeword value.
        return new TimedSlot(startColumn, endColumn, getCodewordBucketNumber(decodedValue), codeword);
    }

    public static int[] getModuleBitCount(BitMatrix image, int minColumn, int maxColumn, boolean leftToRight,
                                          int startColumn, int imageRow) {
        int imageColumn = startColumn;
        int[] moduleBitCount = new int[BARS_IN_MODULE];
        int moduleNumber = 0;
        int increment = leftToRight ? 1 : -1;
        // The first run is of pixels equal to leftToRight: set pixels read left to right, unset
        // ones read right to left.
        boolean previousPixelValue = leftToRight;
        while ((leftToRight ? imageColumn < maxColumn : imageColumn >= minColumn) && moduleNumber < moduleBitCount.length) {
            // A matching pixel extends the current run; a different one ends it without advancing,
            // so that pixel starts the next run.
            if (image.get(imageColumn, imageRow) == previousPixelValue) {
                moduleBitCount[moduleNumber]++;
                imageColumn += increment;
            } else {
                moduleNumber++;
                previousPixelValue = !previousPixelValue;
            }
        }
        // Accepted when all eight runs ended, or when the edge was reached during the eighth run,
        // which is then cut at the edge.
        if (moduleNumber == moduleBitCount.length
                || ((imageColumn == (leftToRight ? maxColumn : minColumn)) && moduleNumber == moduleBitCount.length - 1)) {
            return moduleBitCount;
        }
        return null;
    }

    /** Moves the start back over dark pixels before it (by at most CODEWORD_SKEW_SIZE), then forward. */
    public static int adjustCodewordStartColumn(BitMatrix image, int minColumn, int maxColumn, boolean leftToRight,
                                                int codewordStartColumn, int imageRow) {
        // Pass one walks against the reading direction over pixels equal to leftToRight, pass two
        // back with both flipped. Example, left to right: start 50 with 49 and 50 set and 48 unset
        // stops at 48, then steps to 49, the first set pixel. Straying more than
        // CODEWORD_SKEW_SIZE from the start returns the start unchanged.
        int correctedStartColumn = codewordStartColumn;
        int increment = leftToRight ? -1 : 1;
        for (int i = 0; i < 2; i++) {
            while ((leftToRight ? correctedStartColumn >= minColumn : correctedStartColumn < maxColumn)
                    && leftToRight == image.get(correctedStartColumn, imageRow)) {
                if (Math.abs(codewordStartColumn - correctedStartColumn) > CODEWORD_SKEW_SIZE) {
                    return codewordStartColumn;
                }
                correctedStartColumn += increment;
            }
            increment = -increment;
            leftToRight = !leftToRight;
        }
        return correctedStartColumn;
    }

    /**
     * Example: widths 30 to 34 accept a measured width of 28 to 36.
     */
    public static boolean checkCodewordSkew(int codewordSize, int minCodewordWidth, int maxCodewordWidth) {
        return minCodewordWidth - CODEWORD_SKEW_SIZE <= codewordSize && codewordSize <= maxCodewordWidth + CODEWORD_SKEW_SIZE;
    }

    /** The bucket (0, 3 or 6) tells which of the three row clusters a symbol belongs to. */
    public static int getCodewordBucketNumber(int symbol) {
        int[] moduleBitCount = getBitCountForCodeword(symbol);
        // 9 is added before % because Java's % keeps the sign of a negative operand.
        return (moduleBitCount[0] - moduleBitCount[2] + moduleBitCount[4] - moduleBitCount[6] + 9) % 9;
    }

    /**
     * Reads the symbol from its lowest bit up, filling runs from index 7 backwards; each change of
     * bit value moves to the previous run, and the loop ends when the change after run 0 would go
     * below index 0.
     */
    public static int[] getBitCountForCodeword(int codeword) {
        int[] result = new int[BARS_IN_MODULE];
        int previousValue = 0;
        int i = result.length - 1;
        while (true) {
            if ((codeword & 0x1) != previousValue) {
                previousValue = codeword & 0x1;
                i--;
                if (i < 0) {
                    break;
                }
            }
            result[i]++;
            codeword >>= 1;
        }
        return result;
    }

    public static int sum(int[] values) {
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }

    /**
     * The 17-module symbol of measured bar widths: sampled at module centres when that gives a
     * known symbol, else the symbol whose width ratios are nearest.
     */
    public static int getDecodedValue(int[] moduleBitCount) {
        int decodedValue = getBitValue(sampleBitCounts(moduleBitCount));
        if (IntArrayUtils.getCodeword(decodedValue) != -1) {
            return decodedValue;
        }
        return getClosestDecodedValue(moduleBitCount);
    }

    /**
     * Samples the 17 module centres: sample i lies at (i + 0.5) times width / 17, and moves on to
     * the next run once it passes the end of the current one, at most one run per sample. Example:
     * width 34 puts samples at 1, 3, 5 and so on. result counts modules per run.
     */
    public static int[] sampleBitCounts(int[] moduleBitCount) {
        float bitCountSum = sum(moduleBitCount);
        int[] result = new int[BARS_IN_MODULE];
        int bitCountIndex = 0;
        int sumPreviousBits = 0;
        for (int i = 0; i < MODULES_IN_CODEWORD; i++) {
            float sampleIndex = bitCountSum / (2 * MODULES_IN_CODEWORD) + (i * bitCountSum) / MODULES_IN_CODEWORD;
            if (sumPreviousBits + moduleBitCount[bitCountIndex] <= sampleIndex) {
                sumPreviousBits += moduleBitCount[bitCountIndex];
                bitCountIndex++;
            }
            result[bitCountIndex]++;
        }
        return result;
    }

    /**
     * Writes each run's modules as bits, 1 for even runs (bars) and 0 for odd ones (spaces); 17
     * bits fit in an int.
     */
    public static int getBitValue(int[] moduleBitCount) {
        long result = 0;
        for (int i = 0; i < moduleBitCount.length; i++) {
            for (int bit = 0; bit < moduleBitCount[i]; bit++) {
                result = (result << 1) | (i % 2 == 0 ? 1 : 0);
            }
        }
        return (int) result;
    }

    /**
     * Compares each run's share of the total width with every row of PatternWeights.weights by the
     * sum of squared differences, breaking off a row once it is already worse; returns the pattern
     * of the best row, or -1 if there are no rows. A total of 0 or 1 leaves all shares at 0.
     */
    public static int getClosestDecodedValue(int[] moduleBitCount) {
        int bitCountSum = sum(moduleBitCount);
        float[] bitCountRatios = new float[BARS_IN_MODULE];
        if (bitCountSum > 1) {
            for (int i = 0; i < bitCountRatios.length; i++) {
                bitCountRatios[i] = moduleBitCount[i] / (float) bitCountSum;
            }
        }
        float bestMatchError = Float.MAX_VALUE;
        int bestMatch = -1;
        float[][] ratios = PatternWeights.weights;
        for (int j = 0; j < ratios.length; j++) {
            float error = 0.0f;
            float[] ratioTableRow = ratios[j];
            for (int k = 0; k < BARS_IN_MODULE; k++) {
                float diff = ratioTableRow[k] - bitCountRatios[k];
                error += diff * diff;
                if (error >= bestMatchError) {
                    break;
                }
            }
            if (error < bestMatchError) {
                bestMatchError = error;
                bestMatch = IntArrayUtils.patterns[j];
            }
        }
        return bestMatch;
    }

    // ---- error correction and decoding ----

    /**
     * Corrects the codewords (2 << ecLevel of them are error correction codewords), checks the
     * length descriptor and decodes the data codewords.
     */
    public static DecoderResult decodeCodewords(int[] codewords, int ecLevel, int[] erasures)
            throws FormatException, ChecksumException {
        if (codewords.length == 0) {
            throw FormatException.INSTANCE;
        }
        // Example: ecLevel 2 gives 8 error correction codewords.
        int numECCodewords = 1 << (ecLevel + 1);
        // Example: with 8 error correction codewords at most 8 / 2 + 3 = 7 erasures are accepted.
        // The shift can reach the sign bit for large ecLevel, which the < 0 test rejects.
        if (erasures != null && erasures.length > numECCodewords / 2 + MAX_ERRORS
                || numECCodewords < 0 || numECCodewords > MAX_EC_CODEWORDS) {
            throw ChecksumException.INSTANCE;
        }
        // Correction comes first, as the length descriptor checked next may itself have been
        // corrected.
        correctErrors(codewords, numECCodewords, erasures);
        verifyCodewordCount(codewords, numECCodewords);
        return decodeBitStream(codewords, String.valueOf(ecLevel));
    }

    /**
     * The first codeword gives the number of data codewords, itself included; 0 means all but the
     * error correction codewords.
     */
    public static void verifyCodewordCount(int[] codewords, int numECCodewords) throws FormatException {
        // Fewer than 4 codewords are rejected before codewords[0] is read as a length.
        if (codewords.length < 4) {
            throw FormatException.INSTANCE;
        }
        int numberOfCodewords = codewords[0];
        if (numberOfCodewords > codewords.length) {
            throw FormatException.INSTANCE;
        }
        if (numberOfCodewords == 0) {
            // Example: 20 codewords with 8 for error correction set the descriptor to 12.
            if (numECCodewords < codewords.length) {
                codewords[0] = codewords.length - numECCodewords;
            } else {
                throw FormatException.INSTANCE;
            }
        }
    }

    /**
     * Reed-Solomon correction in place over the 929 field; returns the number of corrected
     * codewords.
     */
    public static int correctErrors(int[] received, int numECCodewords, int[] erasures) throws ChecksumException {
        GaloisField2 field = defaultConfig.defaultValue;
        ModulusPoly poly = new ModulusPoly(field, received);
        int[] syndromes = new int[numECCodewords];
        boolean error = false;
        // One syndrome per error correction codeword, from the highest power down; all zero means
        // no error and nothing is changed.
        for (int i = numECCodewords; i > 0; i--) {
            int eval = poly.evaluateAt(field.expTable[i]);
            syndromes[numECCodewords - i] = eval;
            if (eval != 0) {
                error = true;
            }
        }
        if (!error) {
            return 0;
        }
        ModulusPoly syndrome = new ModulusPoly(field, syndromes);
        // The Euclidean algorithm on x^numECCodewords and the syndrome polynomial yields the error
        // locator sigma and the error evaluator omega.
        ModulusPoly[] sigmaOmega = runEuclideanAlgorithm(field, field.monomial(numECCodewords, 1), syndrome, numECCodewords);
        ModulusPoly sigma = sigmaOmega[0];
        ModulusPoly omega = sigmaOmega[1];
        int[] errorLocations = findErrorLocations(field, sigma);
        // A locator with no roots cannot be corrected.
        if (errorLocations.length == 0) {
            throw ChecksumException.INSTANCE;
        }
        int[] errorMagnitudes = findErrorMagnitudes(field, omega, sigma, errorLocations);
        for (int i = 0; i < errorLocations.length; i++) {
            // The log of a location is the error's power, counted back from the array's end; a
            // power beyond the array cannot be corrected.
            int position = received.length - 1 - field.logTable[errorLocations[i]];
            if (position < 0) {
                throw ChecksumException.INSTANCE;
            }
            received[position] = field.subtract(received[position], errorMagnitudes[i]);
        }
        return errorLocations.length;
    }

    public static ModulusPoly[] runEuclideanAlgorithm(GaloisField2 field, ModulusPoly a, ModulusPoly b, int r)
            throws ChecksumException {
        // The division below needs a to have the higher degree.
        if (a.getDegree() < b.getDegree()) {
            ModulusPoly temp = a;
            a = b;
            b = temp;
        }
        ModulusPoly rLast = a;
        ModulusPoly rCurrent = b;
        ModulusPoly tLast = field.zero;
        ModulusPoly t = field.one;
        // Runs until the remainder's degree falls below half of r.
        while (rCurrent.getDegree() >= r / 2) {
            ModulusPoly rLastLast = rLast;
            ModulusPoly tLastLast = tLast;
            rLast = rCurrent;
            tLast = t;
            // A zero divisor means the codewords cannot be corrected.
            if (rLast.isZero()) {
                throw ChecksumException.INSTANCE;
            }
            rCurrent = rLastLast;
            ModulusPoly q = field.zero;
            int denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree());
            int dltInverse = field.inverse(denominatorLeadingTerm);
            // Long division of rCurrent by rLast, building the quotient q and leaving the
            // remainder in rCurrent.
            while (rCurrent.getDegree() >= rLast.getDegree() && !rCurrent.isZero()) {
                int degreeDiff = rCurrent.getDegree() - rLast.getDegree();
                int scale = field.multiply(rCurrent.getCoefficient(rCurrent.getDegree()), dltInverse);
                ModulusPoly monomial = field.monomial(degreeDiff, scale);
                q = q.add(monomial);
                rCurrent = rCurrent.subtract(rLast.multiply(monomial));
            }
            t = q.multiply(tLast).subtract(tLastLast).negate();
        }
        // Both results are scaled so that the locator's constant term is 1; a zero constant cannot
        // be scaled and fails.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw ChecksumException.INSTANCE;
        }
        int inverse = field.inverse(sigmaTildeAtZero);
        return new ModulusPoly[]{t.multiplyByScalar(inverse), rCurrent.multiplyByScalar(inverse)};
    }

    public static int[] findErrorLocations(GaloisField2 field, ModulusPoly errorLocator) throws ChecksumException {
        // The locator's degree is the number of errors; every nonzero field element is tried as a
        // root, and each root's inverse is an error location.
        int numErrors = errorLocator.getDegree();
        int[] result = new int[numErrors];
        int e = 0;
        for (int i = 1; i < field.expTable.length && e < numErrors; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = field.inverse(i);
                e++;
            }
        }
        // Fewer roots than the degree means the errors cannot be located.
        if (e != numErrors) {
            throw ChecksumException.INSTANCE;
        }
        return result;
    }

    public static int[] findErrorMagnitudes(GaloisField2 field, ModulusPoly errorEvaluator, ModulusPoly errorLocator,
                                            int[] errorLocations) {
        int errorLocatorDegree = errorLocator.getDegree();
        int[] formalDerivativeCoefficients = new int[errorLocatorDegree];
        // The formal derivative: coefficient i times i, one degree lower.
        for (int i = 1; i <= errorLocatorDegree; i++) {
            formalDerivativeCoefficients[errorLocatorDegree - i] = field.multiply(i, errorLocator.getCoefficient(i));
        }
        ModulusPoly formalDerivative = new ModulusPoly(field, formalDerivativeCoefficients);
        int[] result = new int[errorLocations.length];
        for (int i = 0; i < errorLocations.length; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            // Subtracting from 0 negates omega's value; dividing by the derivative at the same
            // point gives the error magnitude.
            int numerator = field.subtract(0, errorEvaluator.evaluateAt(xiInverse));
            int denominator = field.inverse(formalDerivative.evaluateAt(xiInverse));
            result[i] = field.multiply(numerator, denominator);
        }
        return result;
    }

    /**
     * Decodes the data codewords (codewords[0] of them, the length descriptor first) in text, byte
     * and numeric compaction. A macro PDF417 control block ends the data.
     */
    public static DecoderResult decodeBitStream(int[] codewords, String ecLevel) throws FormatException {
        StringBuilder result = new StringBuilder(codewords.length * 2);
        // Bytes are read as ISO-8859-1 until an ECI charset codeword changes it.
        String encoding = "ISO-8859-1";
        // Index 0 is the length descriptor, so data starts at 1.
        int codeIndex = 1;
        // Each pass reads one code ahead; a branch returns the index after what it consumed and
        // the next code is read at the loop's end.
        int code = codewords[codeIndex++];
        while (codeIndex < codewords[0]) {
            switch (code) {
                case TEXT_COMPACTION_MODE_LATCH:
                    codeIndex = textCompaction(codewords, codeIndex, result);
                    break;
                case BYTE_COMPACTION_MODE_LATCH:
                case BYTE_COMPACTION_MODE_LATCH_6:
                    codeIndex = byteCompaction(code, codewords, encoding, codeIndex, result);
                    break;
                case MODE_SHIFT_TO_BYTE_COMPACTION_MODE:
                    // A single-byte shift appends the following codeword as one character.
                    result.append((char) codewords[codeIndex++]);
                    break;
                case NUMERIC_COMPACTION_MODE_LATCH:
                    codeIndex = numericCompaction(codewords, codeIndex, result);
                    break;
                case ECI_CHARSET:
                    // The codeword after 927 is looked up as a charset; an unknown value rejects
                    // the symbol.
                    CharacterSetEci charsetEci = CharacterSetEci.BY_VALUE.get(codewords[codeIndex++]);
                    if (charsetEci == null) {
                        throw FormatException.INSTANCE;
                    }
                    encoding = charsetEci.charsetName;
                    break;
                case ECI_GENERAL_PURPOSE:
                    // A general purpose ECI's two codewords are skipped
                    codeIndex += 2;
                    break;
                case ECI_USER_DEFINED:
                    codeIndex++;
                    break;
                case BEGIN_MACRO_PDF417_CONTROL_BLOCK:
                    // Jumping to the data end stops the loop: the control block is not decoded.
                    codeIndex = codewords[0];
                    break;
                case BEGIN_MACRO_PDF417_OPTIONAL_FIELD:
                case MACRO_PDF417_TERMINATOR:
                    // Only valid inside a macro control block
                    throw FormatException.INSTANCE;
                default:
                    // Text compaction is the mode at the start, so its latch may be left out
                    codeIndex--;
                    codeIndex = textCompaction(codewords, codeIndex, result);
                    break;
            }
            // Reading past the array's end rejects the symbol.
            if (codeIndex < codewords.length) {
                code = codewords[codeIndex++];
            } else {
                throw FormatException.INSTANCE;
            }
        }
        // A symbol that decodes to no text is rejected.
        if (result.length() == 0) {
            throw FormatException.INSTANCE;
        }
        return new DecoderResult(null, result.toString(), null, ecLevel, -1, -1);
    }

    /**
     * Besides the four latches it counts the macro codewords 928, 923 and 922; the byte shift 913
     * is not included.
     */
    public static boolean isModeLatch(int code) {
        return code == TEXT_COMPACTION_MODE_LATCH || code == BYTE_COMPACTION_MODE_LATCH
                || code == NUMERIC_COMPACTION_MODE_LATCH || code == BYTE_COMPACTION_MODE_LATCH_6
                || code == BEGIN_MACRO_PDF417_CONTROL_BLOCK || code == BEGIN_MACRO_PDF417_OPTIONAL_FIELD
                || code == MACRO_PDF417_TERMINATOR;
    }

    /** Two text characters per codeword (code / 30 and code % 30), up to the next mode latch. */
    public static int textCompaction(int[] codewords, int codeIndex, StringBuilder result) {
        // Two entries per remaining codeword, the most a data codeword can yield.
        int[] textCompactionData = new int[(codewords[0] - codeIndex) * 2];
        int[] byteCompactionData = new int[(codewords[0] - codeIndex) * 2];
        int index = 0;
        boolean end = false;
        while ((codeIndex < codewords[0]) && !end) {
            int code = codewords[codeIndex++];
            if (code < TEXT_COMPACTION_MODE_LATCH) {
                // Example: 873 gives 29 (a punctuation shift in alpha) and 3.
                textCompactionData[index] = code / 30;
                textCompactionData[index + 1] = code % 30;
                index += 2;
            } else if (code == TEXT_COMPACTION_MODE_LATCH) {
                // Back to the alpha sub-mode
                textCompactionData[index++] = TEXT_COMPACTION_MODE_LATCH;
            } else if (code == MODE_SHIFT_TO_BYTE_COMPACTION_MODE) {
                // One byte taken over from byte compaction
                textCompactionData[index] = MODE_SHIFT_TO_BYTE_COMPACTION_MODE;
                // The shifted byte is kept at the same index in byteCompactionData, marked by 913
                // in the text data.
                code = codewords[codeIndex++];
                byteCompactionData[index] = code;
                index++;
            } else if (isModeLatch(code)) {
                // Steps back so decodeBitStream reads the latch itself.
                codeIndex--;
                end = true;
            }
        }
        decodeTextCompaction(textCompactionData, byteCompactionData, index, result);
        return codeIndex;
    }

    public static void decodeTextCompaction(int[] textCompactionData, int[] byteCompactionData, int length,
                                            StringBuilder result) {
        // Every call starts in alpha, whatever the sub-mode was at the end of an earlier call.
        TextMode subMode = TextMode.ALPHA;
        TextMode priorToShiftMode = TextMode.ALPHA;
        for (int i = 0; i < length; i++) {
            int subModeCh = textCompactionData[i];
            // 0 means the value was a mode change or byte, with nothing to append here.
            char ch = 0;
            switch (subMode) {
                case ALPHA:
                    // 0 to 25 are A to Z, 26 a space, 27 to 29 switch sub-modes.
                    if (subModeCh < 26) {
                        ch = (char) ('A' + subModeCh);
                    } else if (subModeCh == 26) {
                        ch = ' ';
                    } else if (subModeCh == LL) {
                        subMode = TextMode.LOWER;
                    } else if (subModeCh == ML) {
                        subMode = TextMode.MIXED;
                    } else if (subModeCh == PS) {
                        priorToShiftMode = subMode;
                        subMode = TextMode.PUNCT_SHIFT;
                    } else if (subModeCh == MODE_SHIFT_TO_BYTE_COMPACTION_MODE) {
                        result.append((char) byteCompactionData[i]);
                    } else if (subModeCh == TEXT_COMPACTION_MODE_LATCH) {
                        subMode = TextMode.ALPHA;
                    }
                    break;
                case LOWER:
                    if (subModeCh < 26) {
                        ch = (char) ('a' + subModeCh);
                    } else if (subModeCh == 26) {
                        ch = ' ';
                    } else if (subModeCh == AS) {
                        priorToShiftMode = subMode;
                        subMode = TextMode.ALPHA_SHIFT;
                    } else if (subModeCh == ML) {
                        subMode = TextMode.MIXED;
                    } else if (subModeCh == PS) {
                        priorToShiftMode = subMode;
                        subMode = TextMode.PUNCT_SHIFT;
                    } else if (subModeCh == MODE_SHIFT_TO_BYTE_COMPACTION_MODE) {
                        result.append((char) byteCompactionData[i]);
                    } else if (subModeCh == TEXT_COMPACTION_MODE_LATCH) {
                        subMode = TextMode.ALPHA;
                    }
                    break;
                case MIXED:
                    // Values below 25 index MIXED_CHARS; 25 latches to punctuation and 28 to
                    // alpha.
                    if (subModeCh < PL) {
                        ch = MIXED_CHARS[subModeCh];
                    } else if (subModeCh == PL) {
                        subMode = TextMode.PUNCT;
                    } else if (subModeCh == 26) {
                        ch = ' ';
                    } else if (subModeCh == LL) {
                        subMode = TextMode.LOWER;
                    } else if (subModeCh == AL) {
                        subMode = TextMode.ALPHA;
                    } else if (subModeCh == PS) {
                        priorToShiftMode = subMode;
                        subMode = TextMode.PUNCT_SHIFT;
                    } else if (subModeCh == MODE_SHIFT_TO_BYTE_COMPACTION_MODE) {
                        result.append((char) byteCompactionData[i]);
                    } else if (subModeCh == TEXT_COMPACTION_MODE_LATCH) {
                        subMode = TextMode.ALPHA;
                    }
                    break;
                case PUNCT:
                    // Values below 29 index PUNCT_CHARS; 29 or 900 return to alpha.
                    if (subModeCh < PAL) {
                        ch = PUNCT_CHARS[subModeCh];
                    } else if (subModeCh == PAL || subModeCh == TEXT_COMPACTION_MODE_LATCH) {
                        subMode = TextMode.ALPHA;
                    } else if (subModeCh == MODE_SHIFT_TO_BYTE_COMPACTION_MODE) {
                        result.append((char) byteCompactionData[i]);
                    }
                    break;
                case ALPHA_SHIFT:
                    // The saved sub-mode is restored first, so the one decoded character is the
                    // only one shifted. Example: in lower, 27 then 0 gives 'A' and lower again.
                    subMode = priorToShiftMode;
                    if (subModeCh < 26) {
                        ch = (char) ('A' + subModeCh);
                    } else if (subModeCh == 26) {
                        ch = ' ';
                    } else if (subModeCh == TEXT_COMPACTION_MODE_LATCH) {
                        subMode = TextMode.ALPHA;
                    }
                    break;
                case PUNCT_SHIFT:
                    subMode = priorToShiftMode;
                    if (subModeCh < PAL) {
                        ch = PUNCT_CHARS[subModeCh];
                    } else if (subModeCh == PAL || subModeCh == TEXT_COMPACTION_MODE_LATCH) {
                        subMode = TextMode.ALPHA;
                    } else if (subModeCh == MODE_SHIFT_TO_BYTE_COMPACTION_MODE) {
                        // A punctuation shift before a byte shift is padding
                        result.append((char) byteCompactionData[i]);
                    }
                    break;
                default:
                    break;
            }
            // Mode changes and appended bytes leave ch at 0 and add nothing.
            if (ch != 0) {
                result.append(ch);
            }
        }
    }

    /**
     * Byte compaction: each group of five codewords holds six bytes in base 900. After latch 901 a
     * last shorter group holds one byte per codeword.
     */
    public static int byteCompaction(int mode, int[] codewords, String encoding, int codeIndex, StringBuilder result)
            throws FormatException {
        ByteArrayOutputStream decodedBytes = new ByteArrayOutputStream();
        int count = 0;
        long value = 0;
        boolean end = false;
        // After 901 the loop reads one codeword ahead. A full group of five becomes six bytes only
        // when the codeword after it is not a latch; any other leftover goes to the
        // one-byte-per-codeword loop below.
        if (mode == BYTE_COMPACTION_MODE_LATCH) {
            int[] byteCompactedCodewords = new int[6];
            int nextCode = codewords[codeIndex++];
            while ((codeIndex < codewords[0]) && !end) {
                byteCompactedCodewords[count++] = nextCode;
                // value holds the current group as a base 900 number in a long.
                value = 900 * value + nextCode;
                nextCode = codewords[codeIndex++];
                if (isModeLatch(nextCode)) {
                    codeIndex--;
                    end = true;
                } else if ((count % 5 == 0) && (count > 0)) {
                    for (int j = 0; j < 6; ++j) {
                        // The six bytes are written high first, shifts of 40 down to 0.
                        decodedBytes.write((byte) (value >> (8 * (5 - j))));
                    }
                    value = 0;
                    count = 0;
                }
            }
            // The last codeword of the symbol still belongs to the group
            if (codeIndex == codewords[0] && nextCode < TEXT_COMPACTION_MODE_LATCH) {
                byteCompactedCodewords[count++] = nextCode;
            }
            for (int i = 0; i < count; i++) {
                decodedBytes.write((byte) byteCompactedCodewords[i]);
            }
        } else {
            // After 924 only full groups of five are written, each as six bytes.
            while (codeIndex < codewords[0] && !end) {
                int code = codewords[codeIndex++];
                if (code < TEXT_COMPACTION_MODE_LATCH) {
                    count++;
                    value = 900 * value + code;
                } else if (isModeLatch(code)) {
                    codeIndex--;
                    end = true;
                }
                if ((count % 5 == 0) && (count > 0)) {
                    for (int j = 0; j < 6; ++j) {
                        decodedBytes.write((byte) (value >> (8 * (5 - j))));
                    }
                    value = 0;
                    count = 0;
                }
            }
        }
        try {
            // The bytes are read in the current ECI charset; an unsupported name rejects the
            // symbol.
            result.append(new String(decodedBytes.toByteArray(), encoding));
        } catch (UnsupportedEncodingException e) {
            throw FormatException.INSTANCE;
        }
        return codeIndex;
    }

    /**
     * Numeric compaction: groups of up to 15 codewords are a base 900 number whose decimal form
     * starts with a leading 1 that is dropped.
     */
    public static int numericCompaction(int[] codewords, int codeIndex, StringBuilder result) throws FormatException {
        int count = 0;
        boolean end = false;
        int[] numericCodewords = new int[MAX_NUMERIC_CODEWORDS];
        while (codeIndex < codewords[0] && !end) {
            int code = codewords[codeIndex++];
            // The last data codeword closes the group.
            if (codeIndex == codewords[0]) {
                end = true;
            }
            if (code < TEXT_COMPACTION_MODE_LATCH) {
                numericCodewords[count] = code;
                count++;
            } else if (code != NUMERIC_COMPACTION_MODE_LATCH && isModeLatch(code)) {
                codeIndex--;
                end = true;
            }
            // A group is converted at 15 codewords, at an inner 902 or at the end.
            if ((count % MAX_NUMERIC_CODEWORDS == 0 || code == NUMERIC_COMPACTION_MODE_LATCH || end) && count > 0) {
                // 902 inside numeric compaction closes the group and starts a new one
                result.append(decodeBase900toBase10(numericCodewords, count));
                count = 0;
            }
        }
        return codeIndex;
    }

    /**
     * Example: codewords 1 and 624 give 1 * 900 + 624 = 1524; the leading 1 is dropped to give
     * 524, and a number not starting with 1 is rejected.
     */
    public static String decodeBase900toBase10(int[] codewords, int count) throws FormatException {
        BigInteger result = BigInteger.ZERO;
        for (int i = 0; i < count; i++) {
            result = result.add(EXP900[count - i - 1].multiply(BigInteger.valueOf(codewords[i])));
        }
        String resultString = result.toString();
        if (resultString.charAt(0) != '1') {
            throw FormatException.INSTANCE;
        }
        return resultString.substring(1);
    }
}
