package app.ixrarex.payment;

/**
 * A view's corner radii in pixels: one per corner, and a common radius.
 */
public class CornerRadii {
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public float radius;
}
