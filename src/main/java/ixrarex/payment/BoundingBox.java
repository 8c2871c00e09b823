package ixrarex.payment;

/**
 * Bounding box of a barcode region in an image, given by its corner points and the
 * resulting minimum and maximum coordinates.
 */
public final class BoundingBox {

    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public BitMatrix size;
    public ResultPoint topLeft;
    public ResultPoint bottomLeft;
    public ResultPoint topRight;
    public ResultPoint bottomRight;

    /**
     * Encapsulates barcode bounding box information
     *
     * @param size    the image matrix the barcode lies in
     * @param topLeft image Barcode Area's top left corner
     * @param bottomLeft image Barcode Area's bottom left corner
     * @param topRight image Barcode Area's top right corner
     * @param bottomRight image Barcode Area's bottom right corner
     */
    public BoundingBox(BitMatrix size,
                       ResultPoint topLeft, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint bottomRight) throws DecodeException {

        // Needs at least one top and one bottom point, and a top-left or top-right point needs its
        // bottom partner on the same side.
        if ((topLeft == null && topRight == null) || (bottomLeft == null && bottomRight == null) ||
                (topLeft != null && bottomLeft == null) || (topRight != null && bottomRight == null)) {
            throw DecodeException.INSTANCE;
        }

        this.size = size;
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        normalizeRegion();
    }

    // fills in a missing side from the image edge and recomputes the bounds
    public final void normalizeRegion() {
        // A missing left side becomes points on column 0 at the right side's heights; a missing
        // right side goes on the last column, e.g. x = 99 for width 100.
        if (topLeft == null) {
            topLeft = new ResultPoint(0, topRight.y);
            bottomLeft = new ResultPoint(0, bottomRight.y);
        } else if (topRight == null) {
            topRight = new ResultPoint(size.width - 1, topLeft.y);
            bottomRight = new ResultPoint(size.width - 1, bottomLeft.y);
        }
        // Bounds use the outer points of each side and are truncated to int.
        minX = (int) Math.min(topLeft.x, bottomLeft.x);
        maxX = (int) Math.max(topRight.x, bottomRight.x);
        minY = (int) Math.min(topLeft.y, topRight.y);
        maxY = (int) Math.max(bottomLeft.y, bottomRight.y);
    }

    /**
     * The copy shares the image and the corner objects; bounds are recomputed by normalizeRegion.
     */
    public BoundingBox(BoundingBox box) {
        this.size = box.size;
        this.topLeft = box.topLeft;
        this.bottomLeft = box.bottomLeft;
        this.topRight = box.topRight;
        this.bottomRight = box.bottomRight;
        normalizeRegion();
    }
}
