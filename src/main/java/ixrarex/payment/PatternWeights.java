/*
 * Precomputes eight run lengths of equal bits for each entry of IntArrayUtils.patterns, reading
 * from the lowest bit upward and dividing each length by 17. Runs are stored back to front, so the
 * lowest-order run lands at index 7. For example, a pattern ending in binary 011 starts with a run
 * of two ones and puts 2/17 in that slot.
 */
package ixrarex.payment;

public final class PatternWeights {
    // Precomputed weight tables
    public static final float[][] weights = new float[IntArrayUtils.patterns.length][8];
    static {
         for (int i = 0; i < IntArrayUtils.patterns.length; i++) {
            int pattern = IntArrayUtils.patterns[i];
            int lastBit = pattern & 1;

            for (int pos = 0; pos < 8; pos++) {
                float count = 0;
                while ((pattern & 1) == lastBit) {
                    count++;
                    pattern >>= 1;
                }
                lastBit = pattern & 1;
                weights[i][8 - pos - 1] = count / 17.0f; // run length relative to 17 modules
            }
         }
    }
}
