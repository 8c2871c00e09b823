/*
 * Finds pairs of bar patterns in a bit matrix. For each pair, a first pattern with the run widths
 * of guardRunLengths is located, then a second pattern with centerRunLengths is searched to its
 * right, starting on the first pattern's top row. Each pattern is followed down the rows to get
 * its top and bottom edges, and the eight corners go into one array. With usePureBarcode false the
 * search ends after the first pair; otherwise it goes on from the last pair, then below the lowest
 * pair found. Runs are matched to a pattern by relative width, so the match does not depend on
 * scale.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PatternScanner {

    /**
     * Slots in each result array: 0 and 1 hold the first pattern's start on its top and bottom
     * row, and 4 and 5 hold its end. 6 and 7 hold the second pattern's start on its top and bottom
     * row, and 2 and 3 hold its end.
     */
    public static final int[] firstIndexes = {0, 4, 1, 5};
    public static final int[] secondIndexes = {6, 2, 7, 3};
    /**
     * Relative run widths, beginning with a run of set pixels: eight runs summing to 17 units
     * here, and nine runs summing to 18 in centerRunLengths.
     */
    public static final int[] guardRunLengths = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] centerRunLengths = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    public static List<ResultPoint[]> findPatternRows(boolean usePureBarcode, BitMatrix bitMatrix) {
        List<ResultPoint[]> result = new ArrayList<>();

        int startX = 0, startY = 0;
        boolean foundInRow = false;

        while (startY < bitMatrix.height) {

            int height = bitMatrix.height;
            int width = bitMatrix.width;

            ResultPoint[] next = new ResultPoint[8];
            ResultPoint[] p1 = findRowPattern(bitMatrix, height, width, startY, startX, guardRunLengths);

            for (int i = 0; i < firstIndexes.length; i++) {
                next[firstIndexes[i]] = p1[i];
            }

            int centerY = startY;

            // When no first pattern is found, the second search starts from the current startX on
            // row startY instead.
            if (next[4] != null) {
                startX = (int) next[4].x;
                centerY = (int) next[4].y;
            }

            ResultPoint[] p2 = findRowPattern(bitMatrix, height, width, centerY, startX, centerRunLengths);

            for (int i = 0; i < secondIndexes.length; i++) {
                next[secondIndexes[i]] = p2[i];
            }

            // A pair counts if the first pattern has a top-left corner or the second has a
            // bottom-right one, so either pattern alone is enough.
            boolean valid = next[0] != null || next[3] != null;

            if (valid) {
                result.add(next);
                if (!usePureBarcode) {
                    break;
                }

                // The next pass resumes at the second pattern's top-row end, or at the first
                // pattern's when the second is missing. findRowPattern returns its points all set
                // or all null, so next[4] is set whenever next[2] is null.
                if (next[2] != null) {
                    startX = (int) next[2].x;
                    startY = (int) next[2].y;
                } else {
                    startX = (int) next[4].x;
                    startY = (int) next[4].y;
                }
                foundInRow = true;
            } else {
                // A miss on the very first pass, or right after a fresh row start, ends the scan.
                // A miss after a match restarts 5 rows below the lowest bottom edge found so far,
                // at column 0.
                if (!foundInRow) {
                    break;
                }

                // continue below the lowest pattern found so far
                for (ResultPoint[] points : result) {
                    if (points[1] != null) {
                        startY = (int) Math.max(startY, points[1].y);
                    }

                    if (points[3] != null) {
                        startY = Math.max(startY, (int) points[3].y);
                    }
                }
                startY += 5;
                startX = 0;
                foundInRow = false;
            }
        }

        return result;
    }

    /**
     * Returns the pattern's top start, top end, bottom start and bottom end, or four nulls. It
     * probes every fifth row from row and climbs to the topmost consecutive row that still
     * matches. It then follows the pattern downward while each row's start and end stay within 4
     * pixels of the last match, tolerating up to 26 missed rows in a row.
     */
    public static ResultPoint[] findRowPattern(BitMatrix bitMatrix, int height, int width, int row, int column, int[] pattern) {
        int[] counters = new int[pattern.length];

        ResultPoint[] points = new ResultPoint[4];
        boolean foundPattern = false;

        while (row < height) {
            int[] loc = scanRunPattern(bitMatrix, column, row, width, false, pattern, counters);

            if (loc != null) {
                // move up to the first row that still contains the pattern
                while (row > 0) {
                    int[] previousRowLoc =
                            scanRunPattern(bitMatrix, column, --row, width, false, pattern, counters);

                    if (previousRowLoc != null) {
                        loc = previousRowLoc;
                    } else {
                        row++;
                        break;
                    }
                }
                points[0] = new ResultPoint(loc[0], row);
                points[1] = new ResultPoint(loc[1], row);
                foundPattern = true;
                break;
            }
            row += 5;
        }

        int startRow = row;
        row++;

        if (foundPattern) {
            int[] previousLoc = new int[]{(int) points[0].x, (int) points[1].x};
            int skippedRowCount = 0;

            while (row < height) {
                int[] loc = scanRunPattern(bitMatrix, previousLoc[0], row, width, false, pattern, counters);

                if (loc != null &&
                        Math.abs(previousLoc[0] - loc[0]) < 5 &&
                        Math.abs(previousLoc[1] - loc[1]) < 5) {
                    previousLoc = loc;

                    skippedRowCount = 0;
                } else {
                    // The loop breaks on the 27th consecutive miss. For example, with top row 38,
                    // matches through 60 and misses from 61 to 86, row 87 breaks with
                    // skippedRowCount 26.
                    if (skippedRowCount > 25) {
                        break;
                    }

                    skippedRowCount++;
                }

                row++;
            }

            // Steps back over the misses and the row that broke the loop, landing on the last
            // matching row: 87 - 27 = 60. Reaching height gives the same landing row.
            row -= skippedRowCount + 1;
            points[2] = new ResultPoint(previousLoc[0], row);
            points[3] = new ResultPoint(previousLoc[1], row);
        }

        // patterns spanning fewer than 10 rows are discarded
        if (row - startRow < 10) {
            for (int i = 0; i < 4; i++) {
                points[i] = null;
            }
        }

        return points;
    }

    /**
     * Counts alternating runs along row y from x, starting with set pixels when tryHarder is
     * false. Returns the start and end columns of the first window of pattern.length runs whose
     * widths fit pattern, or null. counters must have pattern.length slots; it is cleared here.
     */
    public static int[] scanRunPattern(BitMatrix bitMatrix, int x, int y, int width, boolean tryHarder, int[] pattern, int[] counters) {
        Arrays.fill(counters, 0, counters.length, 0);

        int patternLength = pattern.length;
        boolean isWhite = tryHarder;

        int sign = 0;

        // step left by at most 3 pixels while still on a set pixel
        if (bitMatrix.get(x, y) && x > 0) {
            while (bitMatrix.get(x, y) && x > 0 && sign++ < 3) {
                x--;
            }
        }

        int counterPosition = 0;
        final float maxIndividualVariance = .8f;
        final float maxAverageVariance = .42f;
        int patternStart = x;

        for (; x < width; x++) {
            // XOR with isWhite adds the pixel to the current run when its color is the one that
            // run expects.
            if (bitMatrix.get(x, y) ^ isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (patternVariance(counters, pattern, maxIndividualVariance) < maxAverageVariance) {
                        return new int[]{patternStart, x};
                    }

                    // No match: the first two runs, one set and one unset, are dropped so the
                    // window slides by a color pair and keeps starting on a set run. patternStart
                    // moves past their width, and the freed last slot receives the new run.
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

        // At the row's end, x equals width, so the window's end is the last pixel, x - 1. A match
        // inside the loop instead reports the first pixel after the window.
        if (counterPosition == patternLength - 1) {
            if (patternVariance(counters, pattern, maxIndividualVariance) < maxAverageVariance) {
                return new int[]{patternStart, x - 1};
            }
        }

        return null;
    }

    /**
     * Scales pattern to the window's total width. For example, the guard pattern (17 units) over
     * 34 pixels gives 2 pixels per unit and a per-run limit of 1.6. A first run of 18 against the
     * expected 16 is off by 2, so the result is infinity. Otherwise the result is the summed
     * differences divided by the total pixels, which callers compare with 0.42.
     */
    public static float patternVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;

        for (int i = 0; i < numCounters; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }

        // Fewer pixels than units means under one pixel per unit on average, so the window is
        // rejected.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }

        float unitBarWidth = total / (float) patternLength;
        maxIndividualVariance *= unitBarWidth;

        float totalVariance = 0.0f;

        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;

            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }

            totalVariance += variance;
        }

        return totalVariance / total;
    }
}
