package ixrarex.payment;

/**
 * What a barcode detector found in an image: the symbol's modules sampled into a grid (bits) and
 * the points of the image it was located by.
 */
public class DetectorResult {
    public final BitMatrix bits;
    public final ResultPoint[] points;

    public DetectorResult(BitMatrix bits, ResultPoint[] points) {
        this.bits = bits;
        this.points = points;
    }
}
