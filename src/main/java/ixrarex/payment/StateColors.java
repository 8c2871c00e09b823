/*
 * Builds button color lists from a base list, using the base color for a given state with its
 * alpha doubled; the int arrays serve as the state sets passed to those lookups.
 */
package ixrarex.payment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.StateSet;

public class StateColors {
    public static final int[] FOCUSED_STATE = {16842908};
    public static final int[] HOVERED_FOCUSED_STATE = {16843623, 16842908};
    public static final int[] HOVERED_STATE = {16843623};
    public static final int[] PRESSED_STATE = {16842919};
    public static final int[] SELECTED_FOCUSED_STATE = {16842913, 16842908};
    public static final int[] SELECTED_HOVERED_FOCUSED_STATE = {16842913, 16843623, 16842908};
    public static final int[] SELECTED_HOVERED_STATE = {16842913, 16843623};
    public static final int[] SELECTED_PRESSED_STATE = {16842913, 16842919};
    public static final int[] SELECTED_STATE = {16842913};

    public static int colorWithBoostedAlpha(ColorStateList colors, int[] state) {
        int defaultColor = colors != null ? colors.getColorForState(state, colors.getDefaultColor()) : 0;
        // Alpha is doubled and capped at 255: 100 becomes 200 and 200 becomes 255; a null list
        // gives color 0, whose alpha stays 0.
        return ColorHelper.withAlpha(defaultColor, Math.min(Color.alpha(defaultColor) * 2, 255));
    }

    public static ColorStateList createButtonColorStateList(ColorStateList baseColors) {
        // ColorStateList picks the first matching set, so SELECTED_STATE gets the boosted
        // SELECTED_PRESSED_STATE color, and StateSet.NOTHING, which matches any other state, gets
        // the boosted PRESSED_STATE color.
        return new ColorStateList(new int[][]{SELECTED_STATE, StateSet.NOTHING}, new int[]{colorWithBoostedAlpha(baseColors, SELECTED_PRESSED_STATE), colorWithBoostedAlpha(baseColors, PRESSED_STATE)});
    }
}
