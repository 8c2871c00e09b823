package ixrarex.payment;

/**
 * The amount text's two colours: one while the field still shows its empty default, one once an
 * amount is entered.
 */
public class AmountColors {
    public final int emptyColor;
    public final int filledColor;

    public AmountColors(int emptyColor, int filledColor) {
        this.emptyColor = emptyColor;
        this.filledColor = filledColor;
    }

    public int colorFor(boolean filled) {
        return filled ? filledColor : emptyColor;
    }
}
