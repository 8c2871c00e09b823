/*
 * Decodes one PDF417 symbol from a binarized image. If the first pattern scan finds nothing, it
 * scans again on a copy rotated by 180 degrees. For each pattern, the row indicator columns fix
 * the layout and bounding box. Data columns are then scanned codeword by codeword, starting from
 * the side that has an indicator. Row numbers are reconciled until a pass stops improving.
 * Per-cell votes then form a codeword array, which is decoded with erasures while ambiguous cells
 * cycle through their candidates. An exception thrown for any pattern ends the whole call.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pdf417Reader implements BarcodeReader {
    /**
     * Horizontal distance between two points, truncated to int: x values 10.7 and 3.2 give 7. A
     * null point yields 0, so that pair never raises a maximum.
     */
    public static int axisDistance(ResultPoint topPoint, ResultPoint bottomPoint) {
        if (topPoint == null || bottomPoint == null) {
            return 0;
        }
        return (int) Math.abs(topPoint.x - bottomPoint.x);
    }

    /**
     * Same distance, but a null point yields Integer.MAX_VALUE, so that pair never wins a minimum.
     */
    public static int axisDistanceOrMax(ResultPoint topPoint, ResultPoint bottomPoint) {
        if (topPoint == null || bottomPoint == null) {
            return Integer.MAX_VALUE;
        }
        return (int) Math.abs(topPoint.x - bottomPoint.x);
    }

    @Override
    public DecodeResult decode(BinaryBitmap image, Map<DecodeHintType, ?> map) throws DecodeException, FormatException, ChecksumException {
        ArrayList<DecodeResult> results = new ArrayList<>();
        BitMatrix matrix = image.binarizer.getBinarizedMatrix();
        List<ResultPoint[]> detected = PatternScanner.findPatternRows(false, matrix);
        if (detected.isEmpty()) {
            // Nothing found: retry on a copy of the image rotated by 180 degrees
            int width = matrix.width;
            int height = matrix.height;
            // Rotation works on a cloned bit array, so the binarizer's matrix keeps its original
            // orientation. rowSize is the number of array elements per row.
            matrix = new BitMatrix(width, height, matrix.rowSize, matrix.bits.clone());
            BitArray topRow = new BitArray(width);
            BitArray bottomRow = new BitArray(width);
            // Each row i is swapped with its mirror row, and both are reversed, over half the
            // height. With height 5, rows 0 to 2 are visited, and row 2 pairs with itself, so it
            // is only reversed.
            for (int i = 0; i < (height + 1) / 2; i++) {
                topRow = matrix.getRow(i, topRow);
                int mirrorIndex = height - 1 - i;
                bottomRow = matrix.getRow(mirrorIndex, bottomRow);
                topRow.reverse();
                bottomRow.reverse();
                System.arraycopy(bottomRow.bits, 0, matrix.bits, i * matrix.rowSize, matrix.rowSize);
                System.arraycopy(topRow.bits, 0, matrix.bits, mirrorIndex * matrix.rowSize, matrix.rowSize);
            }
            // If the rotated scan also finds nothing, the loop below never runs and the final
            // check throws.
            detected = PatternScanner.findPatternRows(false, matrix);
        }
        for (ResultPoint[] points : detected) {
            // Slots 4 to 7 are the corners of the search box. Apart from the result, slots 0 to 3
            // only feed the width estimates.
            ResultPoint topLeft = points[4];
            ResultPoint bottomLeft = points[5];
            ResultPoint topRight = points[6];
            ResultPoint bottomRight = points[7];
            // Distances measured on the right-hand pairs are scaled by 17/18 before comparison.
            // Raw distances 34, 36, 35 and 40 become 34, 34, 35 and 37, so the minimum is 34.
            int minCodewordWidth = Math.min(Math.min(axisDistanceOrMax(points[0], points[4]), axisDistanceOrMax(points[6], points[2]) * 17 / 18),
                    Math.min(axisDistanceOrMax(points[1], points[5]), axisDistanceOrMax(points[7], points[3]) * 17 / 18));
            // Same four scaled distances, taking the maximum: in the example above that is 37.
            int maxCodewordWidth = Math.max(Math.max(axisDistance(points[0], points[4]), axisDistance(points[6], points[2]) * 17 / 18),
                    Math.max(axisDistance(points[1], points[5]), axisDistance(points[7], points[3]) * 17 / 18));
            DefaultHolder2 defaultConfig = DetectorHelper.defaultConfig;
            BoundingBox boundingBox = new BoundingBox(matrix, topLeft, bottomLeft, topRight, bottomRight);
            int attempt = 0;
            CodewordGrid grid = null;
            ChecksumReader leftColumn = null;
            ChecksumReader rightColumn = null;
            BoundingBox currentBox;
            // Detect the row indicator columns; retry once if the detected box grows beyond the current one
            while (true) {
                // attempt only goes from 0 to 1, so the loop runs at most twice, and the second
                // pass always ends at the assignment below.
                if (attempt >= 2) {
                    currentBox = boundingBox;
                    break;
                }
                currentBox = boundingBox;
                // An indicator column is searched for only when its top corner is known. Otherwise
                // it stays null.
                if (topLeft != null) {
                    leftColumn = DetectorHelper.detectRowIndicatorColumn(matrix, currentBox, topLeft, true, minCodewordWidth, maxCodewordWidth);
                }
                if (topRight != null) {
                    rightColumn = DetectorHelper.detectRowIndicatorColumn(matrix, currentBox, topRight, false, minCodewordWidth, maxCodewordWidth);
                }
                if (leftColumn != null || rightColumn != null) {
                    LayoutMetrics metadata;
                    // Layout metadata comes from the left indicator when it decodes, and from the
                    // right one otherwise.
                    if (leftColumn != null && (metadata = leftColumn.decodeSymbol()) != null) {
                        LayoutMetrics rightMetadata;
                        if (rightColumn != null && (rightMetadata = rightColumn.decodeSymbol()) != null
                                && metadata.x != rightMetadata.x
                                && metadata.y != rightMetadata.y
                                && metadata.end != rightMetadata.end) {
                            metadata = null;
                        }
                    } else if (rightColumn != null) {
                        metadata = rightColumn.decodeSymbol();
                    } else {
                        metadata = null;
                    }
                    if (metadata != null) {
                        // With both indicators, the box runs from the left column's left corners
                        // to the right column's right corners. Otherwise it is whichever box is
                        // non-null.
                        BoundingBox leftBox = DetectorHelper.getBoundingBox(leftColumn);
                        BoundingBox rightBox = DetectorHelper.getBoundingBox(rightColumn);
                        if (leftBox == null) {
                            leftBox = rightBox;
                        } else if (rightBox != null) {
                            leftBox = new BoundingBox(leftBox.size, leftBox.topLeft, leftBox.bottomLeft, rightBox.topRight, rightBox.bottomRight);
                        }
                        grid = new CodewordGrid(metadata, leftBox);
                    } else {
                        grid = null;
                    }
                } else {
                    grid = null;
                }
                // A pattern with no indicator column or no readable metadata aborts decoding of
                // the whole image, not just this pattern.
                if (grid == null) {
                    throw DecodeException.INSTANCE;
                }
                // On the first pass, if the indicator-derived box reaches above or below the
                // current box, detection is repeated once against that box, so the indicators are
                // searched over its full height.
                if (attempt == 0) {
                    boundingBox = grid.boundingBox;
                    if (boundingBox != null && (boundingBox.minY < currentBox.minY || boundingBox.maxY > currentBox.maxY)) {
                        attempt++;
                        continue;
                    }
                }
                // The grid keeps the box that the final indicator search ran against.
                grid.boundingBox = currentBox;
                break;
            }
            // Column indices run from 0 (left indicator) to columnCount + 1 (right indicator),
            // with data columns between. Three data columns give indices 0 to 4.
            int maxBarcodeColumn = grid.columnCount + 1;
            Table[] columns = grid.columns;
            columns[0] = leftColumn;
            columns[maxBarcodeColumn] = rightColumn;
            // Scanning goes left to right whenever a left indicator exists. Otherwise offsets
            // 1..max map to columns max-1 down to 0; with max 4 that is 3, 2, 1, 0.
            boolean leftToRight = leftColumn != null;
            for (int columnOffset = 1; columnOffset <= maxBarcodeColumn; columnOffset++) {
                int barcodeColumn;
                if (leftToRight) {
                    barcodeColumn = columnOffset;
                } else {
                    barcodeColumn = maxBarcodeColumn - columnOffset;
                }
                // Columns already set, such as the indicators stored above, are not rescanned. A
                // null indicator position gets a new ChecksumReader, and a data column gets a
                // plain Table.
                if (grid.columns[barcodeColumn] == null) {
                    Table column;
                    if (barcodeColumn != 0 && barcodeColumn != maxBarcodeColumn) {
                        column = new Table(currentBox);
                    } else {
                        column = new ChecksumReader(currentBox, barcodeColumn == 0);
                    }
                    grid.columns[barcodeColumn] = column;
                    // Holds the start x of the last search that found a codeword in this column.
                    // It is -1 until one is found.
                    int previousStartColumn = -1;
                    for (int imageRow = currentBox.minY; imageRow <= currentBox.maxY; imageRow++) {
                        int direction = leftToRight ? 1 : -1;
                        // The neighbour is the column on the side scanning came from, so it has
                        // already been filled.
                        int neighbourColumn = barcodeColumn - direction;
                        TimedSlot codeword;
                        if (DetectorHelper.isValidBarcodeColumn(grid, neighbourColumn)) {
                            Table neighbour = grid.columns[neighbourColumn];
                            codeword = neighbour.slots[imageRow - neighbour.bounds.minY];
                        } else {
                            codeword = null;
                        }
                        int startColumn;
                        search: {
                            // Preferred start: the neighbour's codeword in this exact row, using
                            // pageIndex when going left to right and sequence otherwise. Next
                            // comes this column's getSlot for the row, with the edges swapped.
                            // After that, the neighbour's getSlot, an estimate from a column
                            // further back, and finally the box edge.
                            if (codeword != null) {
                                if (!leftToRight) {
                                    startColumn = codeword.sequence;
                                } else {
                                    startColumn = codeword.pageIndex;
                                }
                            } else {
                                codeword = grid.columns[barcodeColumn].getSlot(imageRow);
                                if (codeword != null) {
                                    if (leftToRight) {
                                        startColumn = codeword.sequence;
                                    } else {
                                        startColumn = codeword.pageIndex;
                                    }
                                } else {
                                    if (DetectorHelper.isValidBarcodeColumn(grid, neighbourColumn)) {
                                        codeword = grid.columns[neighbourColumn].getSlot(imageRow);
                                    }
                                    if (codeword == null) {
                                        // Estimate from the first codeword found in a column further away
                                        int skippedColumn = barcodeColumn;
                                        int skippedCount = 0;
                                        while (true) {
                                            skippedColumn -= direction;
                                            if (!DetectorHelper.isValidBarcodeColumn(grid, skippedColumn)) {
                                                break;
                                            }
                                            for (TimedSlot previous : grid.columns[skippedColumn].slots) {
                                                if (previous != null) {
                                                    // The estimate shifts the codeword's edge by its
                                                    // width times the number of columns skipped. With
                                                    // sequence 100, pageIndex 117, left to right and
                                                    // skippedCount 1, the start is 17 * 1 + 117 = 134.
                                                    int edge = leftToRight ? previous.pageIndex : previous.sequence;
                                                    int offset = direction * skippedCount;
                                                    startColumn = (previous.pageIndex - previous.sequence) * offset + edge;
                                                    break search;
                                                }
                                            }
                                            skippedCount++;
                                        }
                                        // If no column behind holds any codeword, the search
                                        // starts at the box edge on the scanning side.
                                        if (leftToRight) {
                                            startColumn = grid.boundingBox.minX;
                                        } else {
                                            startColumn = grid.boundingBox.maxX;
                                        }
                                    } else if (!leftToRight) {
                                        startColumn = codeword.sequence;
                                    } else {
                                        startColumn = codeword.pageIndex;
                                    }
                                }
                            }
                        }
                        // A start outside 0..maxX falls back to the last successful start in this
                        // column. If there has been none yet, the row is skipped.
                        if (startColumn < 0 || startColumn > currentBox.maxX) {
                            if (previousStartColumn == -1) {
                                continue;
                            }
                            startColumn = previousStartColumn;
                        }
                        TimedSlot found = DetectorHelper.detectCodeword(matrix, currentBox.minX, currentBox.maxX, leftToRight, startColumn, imageRow, minCodewordWidth, maxCodewordWidth);
                        if (found != null) {
                            // Slots are indexed by the image row's offset from the column's
                            // bounds.minY.
                            column.slots[imageRow - column.bounds.minY] = found;
                            // Each found codeword, with width pageIndex minus sequence, widens the
                            // bounds for later searches. Bounds 34..37 and a codeword 38 wide
                            // become 34..38.
                            minCodewordWidth = Math.min(minCodewordWidth, found.pageIndex - found.sequence);
                            maxCodewordWidth = Math.max(maxCodewordWidth, found.pageIndex - found.sequence);
                            previousStartColumn = startColumn;
                        }
                    }
                }
            }
            // One vote counter per grid row (layout.end rows) and per column, including both
            // indicator columns.
            FrequencyCounter[][] values = new FrequencyCounter[grid.layout.end][grid.columnCount + 2];
            for (int row = 0; row < values.length; row++) {
                for (int col = 0; col < values[row].length; col++) {
                    values[row][col] = new FrequencyCounter();
                }
            }
            // Both indicator columns are adjusted before the loop below copies their row numbers
            // into data codewords.
            grid.adjustColumn(grid.columns[0]);
            grid.adjustColumn(grid.columns[grid.columnCount + 1]);
            // Starting at 928 lets the first pass continue for any unadjusted count from 1 to 927.
            int previousUnadjusted = 928;
            // Adjust row numbers until no further improvement is made
            while (true) {
                // Where both indicators hold the same row number at a slot index, every data
                // codeword at that index takes it, and any that then fail isValid are removed.
                Table[] indicatorColumns = grid.columns;
                if (indicatorColumns[0] != null) {
                    int lastColumn = grid.columnCount + 1;
                    if (indicatorColumns[lastColumn] != null) {
                        TimedSlot[] leftSlots = indicatorColumns[0].slots;
                        TimedSlot[] rightSlots = indicatorColumns[lastColumn].slots;
                        for (int row = 0; row < leftSlots.length; row++) {
                            if (leftSlots[row] != null && rightSlots[row] != null && leftSlots[row].slot == rightSlots[row].slot) {
                                for (int col = 1; col <= grid.columnCount; col++) {
                                    TimedSlot slot = grid.columns[col].slots[row];
                                    if (slot != null) {
                                        slot.slot = leftSlots[row].slot;
                                        if (!slot.isValid()) {
                                            grid.columns[col].slots[row] = null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Table[] leftColumns = grid.columns;
                // Left pass: for each slot index with a left indicator codeword, data columns are
                // walked rightward through updateSequence. The walk stops once the returned count
                // reaches 2. Codewords still invalid after their update are counted.
                int leftUnadjusted = 0;
                if (leftColumns[0] != null) {
                    TimedSlot[] indicatorSlots = leftColumns[0].slots;
                    leftUnadjusted = 0;
                    for (int row = 0; row < indicatorSlots.length; row++) {
                        if (indicatorSlots[row] != null) {
                            int indicatorRowNumber = indicatorSlots[row].slot;
                            int invalidRowCounts = 0;
                            for (int col = 1; col < grid.columnCount + 1 && invalidRowCounts < 2; col++) {
                                TimedSlot slot = grid.columns[col].slots[row];
                                if (slot != null) {
                                    invalidRowCounts = CodewordGrid.updateSequence(indicatorRowNumber, invalidRowCounts, slot);
                                    if (!slot.isValid()) {
                                        leftUnadjusted++;
                                    }
                                }
                            }
                        }
                    }
                }
                // Right pass: the same walk leftward, starting at the right indicator column
                // itself and ending at column 1.
                Table[] rightColumns = grid.columns;
                int rightIndex = grid.columnCount + 1;
                int rightUnadjusted;
                if (rightColumns[rightIndex] == null) {
                    rightUnadjusted = 0;
                } else {
                    TimedSlot[] indicatorSlots = rightColumns[rightIndex].slots;
                    rightUnadjusted = 0;
                    for (int row = 0; row < indicatorSlots.length; row++) {
                        if (indicatorSlots[row] != null) {
                            int indicatorRowNumber = indicatorSlots[row].slot;
                            int col = grid.columnCount + 1;
                            int invalidRowCounts = 0;
                            for (; col > 0 && invalidRowCounts < 2; col--) {
                                TimedSlot slot = grid.columns[col].slots[row];
                                if (slot != null) {
                                    invalidRowCounts = CodewordGrid.updateSequence(indicatorRowNumber, invalidRowCounts, slot);
                                    if (!slot.isValid()) {
                                        rightUnadjusted++;
                                    }
                                }
                            }
                        }
                    }
                }
                int unadjusted = leftUnadjusted + rightUnadjusted;
                if (unadjusted != 0) {
                    // Take the row number from a valid neighbour in the same bucket
                    for (int col = 1; col < grid.columnCount + 1; col++) {
                        TimedSlot[] slots = grid.columns[col].slots;
                        for (int row = 0; row < slots.length; row++) {
                            if (slots[row] != null && !slots[row].isValid()) {
                                TimedSlot codeword = slots[row];
                                // Up to 14 neighbours are checked, in this order: same column one
                                // row up then down; side columns in the same row; side columns one
                                // row up, then one row down; same column two rows up then down;
                                // side columns two rows up, then two down. The first valid
                                // neighbour with equal position supplies the row number.
                                Table[] allColumns = grid.columns;
                                TimedSlot[] previousSlots = allColumns[col - 1].slots;
                                int nextColumn = col + 1;
                                TimedSlot[] nextSlots;
                                // With no column to the right, the left column stands in for it,
                                // so the left column is consulted in both places.
                                if (allColumns[nextColumn] != null) {
                                    nextSlots = allColumns[nextColumn].slots;
                                } else {
                                    nextSlots = previousSlots;
                                }
                                TimedSlot[] neighbours = new TimedSlot[14];
                                neighbours[2] = previousSlots[row];
                                neighbours[3] = nextSlots[row];
                                // Each offset is used only when that row exists in the slot array,
                                // so edge rows get fewer neighbours.
                                if (row > 0) {
                                    int neighbourRow = row - 1;
                                    neighbours[0] = slots[neighbourRow];
                                    neighbours[4] = previousSlots[neighbourRow];
                                    neighbours[5] = nextSlots[neighbourRow];
                                }
                                if (row > 1) {
                                    int neighbourRow = row - 2;
                                    neighbours[8] = slots[neighbourRow];
                                    neighbours[10] = previousSlots[neighbourRow];
                                    neighbours[11] = nextSlots[neighbourRow];
                                }
                                if (row < slots.length - 1) {
                                    int neighbourRow = row + 1;
                                    neighbours[1] = slots[neighbourRow];
                                    neighbours[6] = previousSlots[neighbourRow];
                                    neighbours[7] = nextSlots[neighbourRow];
                                }
                                if (row < slots.length - 2) {
                                    int neighbourRow = row + 2;
                                    neighbours[9] = slots[neighbourRow];
                                    neighbours[12] = previousSlots[neighbourRow];
                                    neighbours[13] = nextSlots[neighbourRow];
                                }
                                for (int i = 0; i < 14; i++) {
                                    TimedSlot other = neighbours[i];
                                    if (other != null && other.isValid() && other.position == codeword.position) {
                                        codeword.slot = other.slot;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // The loop stops when nothing is unadjusted or a pass leaves no fewer than the
                // pass before. Counts 5, 3, 3 stop after the third pass.
                if (unadjusted <= 0 || unadjusted >= previousUnadjusted) {
                    break;
                }
                previousUnadjusted = unadjusted;
            }
            int columnIndex = 0;
            // columnIndex advances for null columns too, so vote columns line up with grid
            // positions.
            for (Table column : grid.columns) {
                if (column != null) {
                    for (TimedSlot slot : column.slots) {
                        if (slot != null) {
                            int rowNumber = slot.slot;
                            // Negative row numbers cast no vote. A row number at or beyond
                            // layout.end rejects the symbol with FormatException.
                            if (rowNumber >= 0) {
                                if (rowNumber >= values.length) {
                                    throw FormatException.INSTANCE;
                                }
                                values[rowNumber][columnIndex].increment(slot.blockSize);
                            }
                        }
                    }
                }
                columnIndex++;
            }
            // The first data codeword holds the number of codewords
            int[] declaredCount = values[0][1].mostFrequentKeys();
            LayoutMetrics layout = grid.layout;
            // Expected data count is cells minus 2 << level. With 3 columns, 10 rows and level 2,
            // that is 30 - 8 = 22.
            int calculatedCount = grid.columnCount * layout.end - (2 << layout.y);
            // With no vote, the calculated count is used if it lies in 1..928, and decoding fails
            // otherwise. If the vote differs from an in-range calculated count, the calculated
            // count gets one extra vote.
            if (declaredCount.length == 0) {
                if (calculatedCount < 1 || calculatedCount > 928) {
                    throw DecodeException.INSTANCE;
                }
                values[0][1].increment(calculatedCount);
            } else if (declaredCount[0] != calculatedCount && calculatedCount >= 1 && calculatedCount <= 928) {
                values[0][1].increment(calculatedCount);
            }
            ArrayList<Integer> erasures = new ArrayList<>();
            int[] codewords = new int[grid.layout.end * grid.columnCount];
            ArrayList<int[]> ambiguousValues = new ArrayList<>();
            ArrayList<Integer> ambiguousIndexes = new ArrayList<>();
            // Cells flatten row-major without the indicator columns, so 3 columns, row 2, col 1
            // gives index 7. No candidates makes the cell an erasure (left 0), one candidate sets
            // it, and several mark it ambiguous.
            for (int row = 0; row < grid.layout.end; row++) {
                for (int col = 0; col < grid.columnCount; col++) {
                    int[] candidates = values[row][col + 1].mostFrequentKeys();
                    int codewordIndex = grid.columnCount * row + col;
                    if (candidates.length == 0) {
                        erasures.add(codewordIndex);
                    } else if (candidates.length == 1) {
                        codewords[codewordIndex] = candidates[0];
                    } else {
                        ambiguousIndexes.add(codewordIndex);
                        ambiguousValues.add(candidates);
                    }
                }
            }
            // ambiguousIndexValues[i] holds the candidates for the cell at ambiguousIndexes[i].
            int size = ambiguousValues.size();
            int[][] ambiguousIndexValues = new int[size][];
            for (int i = 0; i < size; i++) {
                ambiguousIndexValues[i] = ambiguousValues.get(i);
            }
            int errorCorrectionLevel = grid.layout.y;
            int[] erasureArray = IntArrayUtils.toIntArray(erasures);
            int[] ambiguousIndexArray = IntArrayUtils.toIntArray(ambiguousIndexes);
            int length = ambiguousIndexArray.length;
            int[] ambiguousIndexCount = new int[length];
            // At most 100 decode attempts are made, each with one combination of ambiguous
            // choices.
            int tries = 100;
            // Try combinations of the ambiguous codeword values until one decodes
            while (true) {
                if (tries-- <= 0) {
                    throw ChecksumException.INSTANCE;
                }
                // Each ambiguous cell gets its currently selected candidate before the attempt.
                for (int i = 0; i < length; i++) {
                    codewords[ambiguousIndexArray[i]] = ambiguousIndexValues[i][ambiguousIndexCount[i]];
                }
                DecoderResult decoded;
                try {
                    decoded = DetectorHelper.decodeCodewords(codewords, errorCorrectionLevel, erasureArray);
                } catch (ChecksumException checksumException) {
                    // With no ambiguous cells there is nothing else to try, so the first checksum
                    // failure ends decoding.
                    if (length == 0) {
                        throw ChecksumException.INSTANCE;
                    }
                    // Choices advance like an odometer: the first cell not on its last candidate
                    // moves on, and the cells before it reset to 0. Two cells with 2 and 3
                    // candidates go (0,0), (1,0), (0,1), (1,1), (0,2), (1,2), and then throw.
                    int i = 0;
                    while (i < length) {
                        if (ambiguousIndexCount[i] >= ambiguousIndexValues[i].length - 1) {
                            ambiguousIndexCount[i] = 0;
                            if (i == length - 1) {
                                throw ChecksumException.INSTANCE;
                            }
                            i++;
                            continue;
                        }
                        ambiguousIndexCount[i]++;
                        break;
                    }
                    continue;
                }
                // The result carries this pattern's points and the PDF_417 format.
                DecodeResult result = new DecodeResult(decoded.text, decoded.rawBytes, points, BarcodeFormat.PDF_417);
                result.putMetadata(BarcodeMetadataKey.ERROR_CORRECTION_LEVEL, decoded.ecLevel);
                // Extra metadata is attached only when the decoder produced some.
                NoOpHolderTwo extraMetadata = (NoOpHolderTwo) decoded.other;
                if (extraMetadata != null) {
                    result.putMetadata(BarcodeMetadataKey.PDF417_EXTRA_METADATA, extraMetadata);
                }
                results.add(result);
                // A successful decode ends the retries for this pattern, and the outer loop moves
                // to the next pattern.
                break;
            }
        }
        // Only the first result is returned, even when several patterns decode.
        DecodeResult[] multipleResults = results.toArray(new DecodeResult[results.size()]);
        if (multipleResults == null || multipleResults.length == 0 || multipleResults[0] == null) {
            throw DecodeException.INSTANCE;
        }
        return multipleResults[0];
    }

    /**
     * The reader keeps no state between calls, so there is nothing to clear.
     */
    @Override
    public void reset() {
    }

}
