package ixrarex.payment;

/**
 * Immutable pair of integer coordinates.
 */
public class ResultPoint2 {
    public final int x;
    public final int y;

    public ResultPoint2(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
