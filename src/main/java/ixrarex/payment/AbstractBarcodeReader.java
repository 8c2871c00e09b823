/*
 * Decodes one-dimensional barcodes by reading single image rows. doDecode picks rows spreading
 * outward from the middle, turns each into black and white, and hands it to the subclass's
 * decodePattern, first as read and then reversed. recordPattern, recordPatternInReverse and
 * patternMatchVariance are static helpers for subclasses. recordPattern turns part of a row into
 * the widths of alternating colour runs, and patternMatchVariance scores those widths against an
 * expected pattern. Every failure surfaces as the shared DecodeException.INSTANCE.
 */
package ixrarex.payment;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public abstract class AbstractBarcodeReader implements BarcodeReader {

    /**
     * Fills counters with the widths of consecutive runs of one colour, starting at start, where
     * the first run takes the colour found at start. It succeeds if every counter is filled and a
     * further colour change follows, or if the row ends during the last run; otherwise it throws.
     * For example, bits 1 1 0 1 1 1 0 read from 0 into three counters give 2, 1, 3, and the scan
     * stops at the final 0.
     */
    public static void recordPattern(BitArray row, int start, int[] counters) throws DecodeException {
        boolean isWhite;
        int length = counters.length;
        Arrays.fill(counters, 0, length, 0);
        int size = row.size;
        if (start < size) {
            if (row.get(start)) {
                isWhite = false;
            } else {
                isWhite = true;
            }
            int position = 0;
            while (start < size) {
                // isWhite holds the colour of the current run inverted, so the XOR is true while
                // the pixel continues that run.
                if (row.get(start) ^ isWhite) {
                    counters[position] = counters[position] + 1;
                } else {
                    int next = position + 1;
                    if (next == length) {
                        position = next;
                        break;
                    }
                    counters[next] = 1;
                    isWhite = !isWhite;
                    position = next;
                }
                start++;
            }
            // Reaching only the last counter is accepted solely when the row ran out. Running out
            // earlier leaves counters unfilled and throws.
            if (position == length || (position == length - 1 && start == size)) {
                return;
            }
            throw DecodeException.INSTANCE;
        }
        throw DecodeException.INSTANCE;
    }

    /**
     * Walks left from start until it has passed counters.length + 1 colour changes, then records
     * forward from just after the last change. The counters therefore cover the runs that end with
     * the run containing start. If the row's left edge comes first, it throws.
     */
    public static void recordPatternInReverse(BitArray row, int start, int[] counters) throws DecodeException {
        int transitionsLeft = counters.length;
        boolean last = row.get(start);
        while (start > 0 && transitionsLeft >= 0) {
            start--;
            if (row.get(start) != last) {
                transitionsLeft--;
                last = !last;
            }
        }
        if (transitionsLeft >= 0) {
            throw DecodeException.INSTANCE;
        }
        recordPattern(row, start + 1, counters);
    }

    /**
     * Scales the pattern so its units add up to the counters' total, then returns the summed
     * absolute deviation divided by that total. For counters 5,2,5 against pattern 2,1,3 the total
     * is 12 and one unit is 2, so the expected widths are 4,2,6, the deviations are 1,0,1, and the
     * result is 2/12 ≈ 0.17.
     */
    public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int length = counters.length;
        int total = 0;
        int index = 0;
        int patternLength = 0;
        for (int i = 0; i < length; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        // Runs narrower in total than the pattern has units cannot match, even at one pixel per
        // unit.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = ((float) total) / ((float) patternLength);
        float maxVariance = maxIndividualVariance * unitBarWidth;
        float totalVariance = 0.0f;
        while (index < length) {
            int counter = counters[index];
            float scaledPattern = ((float) pattern[index]) * unitBarWidth;
            float variance = ((float) counter) > scaledPattern ? ((float) counter) - scaledPattern : scaledPattern - ((float) counter);
            // One run off by more than maxIndividualVariance units rejects the whole match, even
            // if the average is small.
            if (variance > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
            index++;
        }
        return totalVariance / ((float) total);
    }

    /**
     * Nothing to clear here; subclasses that keep state between decodes override this.
     */
    @Override
    public void reset() {
    }

    @Override
    public DecodeResult decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws DecodeException, FormatException {
        return doDecode(image, hints);
    }

    public final DecodeResult doDecode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws DecodeException {
        Map<DecodeHintType, ?> currentHints = hints;
        CroppedLumaSource source = image.binarizer.source.handle;
        int width = source.width;
        int height = source.height;
        BitArray row = new BitArray(width);
        // The scan starts from the middle row.
        int middle = height >> 1;
        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        // The step between scanned rows, e.g. for height 480: 480 >> 5 = 15 rows normally, or 480
        // >> 8 = 1 row with TRY_HARDER, which also lets the scan visit up to every row instead of
        // 15.
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        int maxLines = tryHarder ? height : 15;
        // scan rows alternately below and above the middle, moving outwards
        for (int line = 0; line < maxLines; line++) {
            // Row offsets come out as 0, −1, +1, −2, +2 … steps from the middle.
            int stepsAway = (line + 1) / 2;
            boolean isAbove = (line & 1) == 0;
            if (!isAbove) {
                stepsAway = -stepsAway;
            }
            int rowNumber = (stepsAway * rowStep) + middle;
            // The scan ends at the first offset that falls outside the image, even though the
            // opposite side may still have rows left.
            if (rowNumber < 0 || rowNumber >= height) {
                break;
            }
            try {
                // The same BitArray is refilled for each row rather than a new one being built.
                row = image.binarizer.getBlackRow(rowNumber, row);
            } catch (DecodeException e) {
                // A row that cannot be binarized is skipped.
                continue;
            }
            for (int attempt = 0; attempt < 2; attempt++) {
                if (attempt == 1) {
                    // second attempt reads the row right to left
                    row.reverse();
                    // The point-callback hint is dropped for the reversed pass. Because
                    // currentHints is replaced, it also stays dropped for every later row.
                    if (currentHints != null && currentHints.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
                        EnumMap<DecodeHintType, Object> enumMap = new EnumMap<>(DecodeHintType.class);
                        enumMap.putAll(currentHints);
                        enumMap.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                        currentHints = enumMap;
                    }
                }
                try {
                    DecodeResult decodePattern = decodePattern(rowNumber, row, currentHints);
                    if (attempt != 1) {
                        return decodePattern;
                    }
                    // A result found in the reversed row is marked as rotated 180 degrees. Its
                    // first two points are mirrored back to the original coordinates, e.g. width
                    // 640 and x 100 give 640 − 100 − 1 = 539.
                    decodePattern.putMetadata(BarcodeMetadataKey.ORIENTATION, 180);
                    ResultPoint[] points = decodePattern.points;
                    if (points != null) {
                        points[0] = new ResultPoint((((float) width) - points[0].x) - 1.0f, points[0].y);
                        points[1] = new ResultPoint((((float) width) - points[1].x) - 1.0f, points[1].y);
                    }
                    return decodePattern;
                } catch (DecodeException | ChecksumException | FormatException e) {
                    // fall through to the next attempt
                }
            }
        }
        // Thrown when no scanned row decoded in either direction.
        throw DecodeException.INSTANCE;
    }

    /**
     * Implemented by each format. It must throw rather than return when the row holds no barcode
     * of that format.
     */
    public abstract DecodeResult decodePattern(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints) throws DecodeException, ChecksumException, FormatException;
}
