package ixrarex.payment;

/**
 * Color arithmetic on packed ARGB ints.
 */
public final class ColorHelper {

    private ColorHelper() {
    }

    /**
     * The color with its alpha replaced; alpha must be 0 to 255.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
