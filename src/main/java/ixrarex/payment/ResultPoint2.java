package ixrarex.payment;

/**
 * A button's look: its background drawable and its theme style.
 */
public class ResultPoint2 {
    public final int id;
    public final int themeResId;

    public ResultPoint2(int id, int themeResId) {
        this.id = id;
        this.themeResId = themeResId;
    }
}
