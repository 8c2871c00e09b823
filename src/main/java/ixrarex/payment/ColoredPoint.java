/*
 * Result point with an extra size and an int mode. The three-argument constructor always sets mode
 * to 1.
 */
package ixrarex.payment;

public final class ColoredPoint extends ResultPoint {
    public final float size;
    public final int mode;

    public ColoredPoint(float x, float y, float size) {
        super(x, y);
        this.size = size;
        this.mode = 1;
    }

    public ColoredPoint(float x, float y, float size, int mode) {
        super(x, y);
        this.size = size;
        this.mode = mode;
    }
}
