package ixrarex.payment;

/**
 * The layout a PDF417 row indicator column reports: column count, rows above and below the middle,
 * and the error correction level.
 */
public final class LayoutMetrics {

    /** Number of data columns. */
    public final int x;
    /** Rows counted in the upper part. */
    public final int offset;
    /** Rows counted in the lower part. */
    public final int size;
    /** Error correction level. */
    public final int y;
    /** Total row count: upper part plus lower part. */
    public final int end;

    public LayoutMetrics(int columnCount, int rowCountUpperPart, int rowCountLowerPart, int errorCorrectionLevel) {
        this.x = columnCount;
        this.offset = rowCountUpperPart;
        this.size = rowCountLowerPart;
        this.y = errorCorrectionLevel;
        this.end = rowCountUpperPart + rowCountLowerPart;
    }
}
