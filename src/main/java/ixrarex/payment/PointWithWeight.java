/*
 * A ResultPoint at x, y that also carries a fixed float weight.
 */
package ixrarex.payment;

public final class PointWithWeight extends ResultPoint {

    public final float weight;

    public PointWithWeight(float x, float y, float weight) {
        super(x, y);
        this.weight = weight;
    }

}
