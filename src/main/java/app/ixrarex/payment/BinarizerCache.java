package app.ixrarex.payment;

import ixrarex.payment.BaseHolder;
import ixrarex.payment.BitMatrix;
import ixrarex.payment.CroppedLumaSource;
import ixrarex.payment.DecodeException;

/**
 * A binarizer's working state over one luminance source: the row buffer and the 32-bucket
 * histogram reused between rows, and the black/white matrix once it has been computed.
 */
public class BinarizerCache extends BaseHolder {
    public static final int LUMINANCE_BUCKETS = 32;

    public byte[] luminances = new byte[0];
    public final int[] buckets = new int[LUMINANCE_BUCKETS];
    public BitMatrix matrix;

    public BinarizerCache(CroppedLumaSource source) {
        super(source);
    }

    /**
     * Grows the row buffer to at least width bytes and clears the histogram.
     */
    public void prepareBuffers(int width) {
        if (luminances.length < width) {
            luminances = new byte[width];
        }
        for (int x = 0; x < LUMINANCE_BUCKETS; x++) {
            buckets[x] = 0;
        }
    }

    /**
     * Picks the black point between the two highest peaks of the histogram, where the valley
     * between them is deepest, and returns it as a luminance (bucket index times 8). Fails when
     * the peaks are too close together to tell black from white.
     */
    public static int findThreshold(int[] buckets) throws DecodeException {
        int numBuckets = buckets.length;
        int maxBucketCount = 0;
        int firstPeak = 0;
        int firstPeakSize = 0;
        for (int x = 0; x < numBuckets; x++) {
            if (buckets[x] > firstPeakSize) {
                firstPeak = x;
                firstPeakSize = buckets[x];
            }
            if (buckets[x] > maxBucketCount) {
                maxBucketCount = buckets[x];
            }
        }

        // The second peak is weighted by the square of its distance from the first.
        int secondPeak = 0;
        int secondPeakScore = 0;
        for (int x = 0; x < numBuckets; x++) {
            int distanceToBiggest = x - firstPeak;
            int score = buckets[x] * distanceToBiggest * distanceToBiggest;
            if (score > secondPeakScore) {
                secondPeak = x;
                secondPeakScore = score;
            }
        }

        if (firstPeak > secondPeak) {
            int temp = firstPeak;
            firstPeak = secondPeak;
            secondPeak = temp;
        }

        if (secondPeak - firstPeak <= numBuckets / 16) {
            throw DecodeException.INSTANCE;
        }

        int bestValley = secondPeak - 1;
        int bestValleyScore = -1;
        for (int x = secondPeak - 1; x > firstPeak; x--) {
            int fromFirst = x - firstPeak;
            int score = fromFirst * fromFirst * (secondPeak - x) * (maxBucketCount - buckets[x]);
            if (score > bestValleyScore) {
                bestValley = x;
                bestValleyScore = score;
            }
        }

        return bestValley << 3;
    }
}
