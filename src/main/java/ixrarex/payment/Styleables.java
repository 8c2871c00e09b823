package ixrarex.payment;

import android.support.v7.appcompat.R;

/**
 * The attribute sets the widget helpers read, as the support library's styleables; a helper reads
 * each value by its index in the set.
 */
public final class Styleables {

    /** thumb 0, tickMark 1, tickMarkTint 2, tickMarkTintMode 3. */
    public static final int[] seekBar = R.styleable.AppCompatSeekBar;

    /** textAppearance 0, then the compound drawables. */
    public static final int[] TEXT_HELPER = R.styleable.AppCompatTextHelper;

    /** textSize 0, typeface 1, textStyle 2, ..., fontFamily 10 and 11, textAllCaps 12. */
    public static final int[] TEXT_APPEARANCE = R.styleable.TextAppearance;

    /** The auto-size, baseline and line-height attributes of a text view. */
    public static final int[] TEXT_VIEW = R.styleable.AppCompatTextView;

    private Styleables() {
    }
}
