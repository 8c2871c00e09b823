package ixrarex.payment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Collects candidate centers of a QR symbol's three finder patterns (dark-light-dark-light-dark
 * runs in the ratio 1:1:3:1:1) as QRCodeReader scans the rows of the image. Each candidate is a
 * ColoredPoint whose size is its estimated module size and whose mode counts how often it was
 * found.
 */
public final class QrFinderPatternFinder {

    /** A center found this many times counts as confirmed. */
    public static final int CENTER_QUORUM = 2;

    public final BitMatrix image;
    public final List<ColoredPoint> possibleCenters;
    public final ResultPointCallback resultPointCallback;
    public final int[] crossCheckStateCount;
    public boolean hasSkipped;

    public QrFinderPatternFinder(BitMatrix image, ResultPointCallback resultPointCallback) {
        this.image = image;
        this.possibleCenters = new ArrayList<>();
        this.crossCheckStateCount = new int[5];
        this.resultPointCallback = resultPointCallback;
    }

    /**
     * Whether five run lengths are close enough to 1:1:3:1:1: each may differ from its expected
     * share of the total by less than half a module (the middle run by less than 1.5 modules).
     */
    public static boolean checkRatio(int[] stateCount) {
        return checkRatio(stateCount, 2.0f);
    }

    /** Diagonal runs are measured less exactly, so they get a wider tolerance. */
    public static boolean checkDiagonalRatio(int[] stateCount) {
        return checkRatio(stateCount, 1.333f);
    }

    public static boolean checkRatio(int[] stateCount, float toleranceDivisor) {
        int totalModuleSize = 0;
        for (int i = 0; i < 5; i++) {
            int count = stateCount[i];
            if (count == 0) {
                return false;
            }
            totalModuleSize += count;
        }
        if (totalModuleSize < 7) {
            return false;
        }
        float moduleSize = totalModuleSize / 7.0f;
        float maxVariance = moduleSize / toleranceDivisor;
        return Math.abs(moduleSize - stateCount[0]) < maxVariance
                && Math.abs(moduleSize - stateCount[1]) < maxVariance
                && Math.abs(3.0f * moduleSize - stateCount[2]) < 3 * maxVariance
                && Math.abs(moduleSize - stateCount[3]) < maxVariance
                && Math.abs(moduleSize - stateCount[4]) < maxVariance;
    }

    /** The center of the middle run, given the counts and the index just past the fifth run. */
    public static float centerFromEnd(int[] stateCount, int end) {
        return (end - stateCount[4] - stateCount[3]) - stateCount[2] / 2.0f;
    }

    public int[] getCrossCheckStateCount() {
        for (int i = 0; i < crossCheckStateCount.length; i++) {
            crossCheckStateCount[i] = 0;
        }
        return crossCheckStateCount;
    }

    /**
     * Checks a candidate found on a row along the column through it. Returns the vertical center,
     * or NaN when the column does not show the pattern or its size differs from the row's by 40%
     * or more.
     */
    public float crossCheckVertical(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
        int maxI = image.height;
        int[] stateCount = getCrossCheckStateCount();
        int i = startI;
        while (i >= 0 && image.get(centerJ, i)) {
            stateCount[2]++;
            i--;
        }
        if (i < 0) {
            return Float.NaN;
        }
        while (i >= 0 && !image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i--;
        }
        if (i < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i >= 0 && image.get(centerJ, i) && stateCount[0] <= maxCount) {
            stateCount[0]++;
            i--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }
        i = startI + 1;
        while (i < maxI && image.get(centerJ, i)) {
            stateCount[2]++;
            i++;
        }
        if (i == maxI) {
            return Float.NaN;
        }
        while (i < maxI && !image.get(centerJ, i) && stateCount[3] < maxCount) {
            stateCount[3]++;
            i++;
        }
        if (i == maxI || stateCount[3] >= maxCount) {
            return Float.NaN;
        }
        while (i < maxI && image.get(centerJ, i) && stateCount[4] < maxCount) {
            stateCount[4]++;
            i++;
        }
        if (stateCount[4] >= maxCount) {
            return Float.NaN;
        }
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
        if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) {
            return Float.NaN;
        }
        return checkRatio(stateCount) ? centerFromEnd(stateCount, i) : Float.NaN;
    }

    /**
     * The same check along the row through the vertical center; the size may differ from the
     * original by less than 20%.
     */
    public float crossCheckHorizontal(int startJ, int centerI, int maxCount, int originalStateCountTotal) {
        int maxJ = image.width;
        int[] stateCount = getCrossCheckStateCount();
        int j = startJ;
        while (j >= 0 && image.get(j, centerI)) {
            stateCount[2]++;
            j--;
        }
        if (j < 0) {
            return Float.NaN;
        }
        while (j >= 0 && !image.get(j, centerI) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            j--;
        }
        if (j < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (j >= 0 && image.get(j, centerI) && stateCount[0] <= maxCount) {
            stateCount[0]++;
            j--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }
        j = startJ + 1;
        while (j < maxJ && image.get(j, centerI)) {
            stateCount[2]++;
            j++;
        }
        if (j == maxJ) {
            return Float.NaN;
        }
        while (j < maxJ && !image.get(j, centerI) && stateCount[3] < maxCount) {
            stateCount[3]++;
            j++;
        }
        if (j == maxJ || stateCount[3] >= maxCount) {
            return Float.NaN;
        }
        while (j < maxJ && image.get(j, centerI) && stateCount[4] < maxCount) {
            stateCount[4]++;
            j++;
        }
        if (stateCount[4] >= maxCount) {
            return Float.NaN;
        }
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
        if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= originalStateCountTotal) {
            return Float.NaN;
        }
        return checkRatio(stateCount) ? centerFromEnd(stateCount, j) : Float.NaN;
    }

    /**
     * The pattern seen along the diagonal through a center, up-left then down-right; used for pure
     * barcodes, where a false center is costly.
     */
    public boolean crossCheckDiagonal(int centerI, int centerJ) {
        int[] stateCount = getCrossCheckStateCount();
        int i = 0;
        while (centerI >= i && centerJ >= i && image.get(centerJ - i, centerI - i)) {
            stateCount[2]++;
            i++;
        }
        if (stateCount[2] == 0) {
            return false;
        }
        while (centerI >= i && centerJ >= i && !image.get(centerJ - i, centerI - i)) {
            stateCount[1]++;
            i++;
        }
        if (stateCount[1] == 0) {
            return false;
        }
        while (centerI >= i && centerJ >= i && image.get(centerJ - i, centerI - i)) {
            stateCount[0]++;
            i++;
        }
        if (stateCount[0] == 0) {
            return false;
        }
        int maxI = image.height;
        int maxJ = image.width;
        i = 1;
        while (centerI + i < maxI && centerJ + i < maxJ && image.get(centerJ + i, centerI + i)) {
            stateCount[2]++;
            i++;
        }
        while (centerI + i < maxI && centerJ + i < maxJ && !image.get(centerJ + i, centerI + i)) {
            stateCount[3]++;
            i++;
        }
        if (stateCount[3] == 0) {
            return false;
        }
        while (centerI + i < maxI && centerJ + i < maxJ && image.get(centerJ + i, centerI + i)) {
            stateCount[4]++;
            i++;
        }
        if (stateCount[4] == 0) {
            return false;
        }
        return checkDiagonalRatio(stateCount);
    }

    /**
     * Cross-checks a candidate whose row runs end at column j of row i. A confirmed center near a
     * known one is merged into it (positions and sizes averaged by count); else it is added and
     * reported to the callback. Returns whether the candidate was a center.
     */
    public boolean handlePossibleCenter(int[] stateCount, int i, int j, boolean pureBarcode) {
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
        float centerJ = centerFromEnd(stateCount, j);
        float centerI = crossCheckVertical(i, (int) centerJ, stateCount[2], stateCountTotal);
        if (Float.isNaN(centerI)) {
            return false;
        }
        centerJ = crossCheckHorizontal((int) centerJ, (int) centerI, stateCount[2], stateCountTotal);
        if (Float.isNaN(centerJ) || (pureBarcode && !crossCheckDiagonal((int) centerI, (int) centerJ))) {
            return false;
        }
        float estimatedModuleSize = stateCountTotal / 7.0f;
        for (int index = 0; index < possibleCenters.size(); index++) {
            ColoredPoint center = possibleCenters.get(index);
            if (aboutEquals(center, estimatedModuleSize, centerI, centerJ)) {
                possibleCenters.set(index, combineEstimate(center, centerI, centerJ, estimatedModuleSize));
                return true;
            }
        }
        ColoredPoint point = new ColoredPoint(centerJ, centerI, estimatedModuleSize);
        possibleCenters.add(point);
        if (resultPointCallback != null) {
            resultPointCallback.foundPossibleResultPoint(point);
        }
        return true;
    }

    /**
     * Whether at least three centers are confirmed and their module sizes differ from the average
     * by no more than 5% of the total in sum: then the scan may stop.
     */
    public boolean selectBestPatterns() {
        int confirmedCount = 0;
        float totalModuleSize = 0.0f;
        int max = possibleCenters.size();
        for (ColoredPoint pattern : possibleCenters) {
            if (pattern.mode >= CENTER_QUORUM) {
                confirmedCount++;
                totalModuleSize += pattern.size;
            }
        }
        if (confirmedCount < 3) {
            return false;
        }
        float average = totalModuleSize / max;
        float totalDeviation = 0.0f;
        for (ColoredPoint pattern : possibleCenters) {
            totalDeviation += Math.abs(pattern.size - average);
        }
        return totalDeviation <= 0.05f * totalModuleSize;
    }

    /** Whether a center lies within one module of (i, j) with a similar module size. */
    public static boolean aboutEquals(ColoredPoint center, float moduleSize, float i, float j) {
        if (Math.abs(i - center.y) <= moduleSize && Math.abs(j - center.x) <= moduleSize) {
            float moduleSizeDiff = Math.abs(moduleSize - center.size);
            return moduleSizeDiff <= 1.0f || moduleSizeDiff <= center.size;
        }
        return false;
    }

    public static ColoredPoint combineEstimate(ColoredPoint center, float i, float j, float newModuleSize) {
        int combinedCount = center.mode + 1;
        float combinedX = (center.mode * center.x + j) / combinedCount;
        float combinedY = (center.mode * center.y + i) / combinedCount;
        float combinedModuleSize = (center.mode * center.size + newModuleSize) / combinedCount;
        return new ColoredPoint(combinedX, combinedY, combinedModuleSize, combinedCount);
    }

    /** Orders centers by how far their module size is from the average, furthest first. */
    public static final class CenterComparator implements Comparator<ColoredPoint>, Serializable {
        public final float average;

        public CenterComparator(float average) {
            this.average = average;
        }

        @Override
        public int compare(ColoredPoint center1, ColoredPoint center2) {
            return Float.compare(Math.abs(center2.size - average), Math.abs(center1.size - average));
        }
    }

    /**
     * Orders centers by how often they were found, most first, then by how close their module size
     * is to the average.
     */
    public static final class ModuleSizeComparator implements Comparator<ColoredPoint>, Serializable {
        public final float average;

        public ModuleSizeComparator(float average) {
            this.average = average;
        }

        @Override
        public int compare(ColoredPoint center1, ColoredPoint center2) {
            int countCompare = Integer.compare(center2.mode, center1.mode);
            if (countCompare == 0) {
                return Float.compare(Math.abs(center1.size - average), Math.abs(center2.size - average));
            }
            return countCompare;
        }
    }
}
