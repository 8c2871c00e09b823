/*
 * Resolves theme color attributes to colors and color state lists, and derives a disabled color,
 * using one shared attribute array and a per-thread TypedValue.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;

public class ThemeColorUtils {
    public static final int[] CHECKED_STATE_SET = {16842912};
    public static final int[] DISABLED_STATE_SET = {-16842910};
    public static final int[] EMPTY_STATE_SET = new int[0];
    public static final int[] FOCUSED_STATE_SET = {16842908};
    public static final int[] PRESSED_STATE_SET = {16842919};
    /**
     * Shared by both resolve methods, which write the requested attribute into slot 0 before each
     * lookup.
     */
    public static final int[] SINGLE_ATTR = new int[1];
    /**
     * Per-thread TypedValue, created on first use and then reused by getDisabledColor.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();

    public static int getDisabledColor(Context context, int i) {
        ColorStateList resolveColorStateList = resolveColorStateList(context, i);
        // A stateful list answers directly with its color for the disabled state set. Otherwise
        // the color's alpha is scaled by the theme's float attribute 16842803, e.g. alpha 255 with
        // 0.5 gives Math.round(127.5) = 128.
        if (resolveColorStateList == null || !resolveColorStateList.isStateful()) {
            ThreadLocal<TypedValue> threadLocal = TYPED_VALUE;
            TypedValue typedValue = threadLocal.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                threadLocal.set(typedValue);
            }
            context.getTheme().resolveAttribute(16842803, typedValue, true);
            float f = typedValue.getFloat();
            int resolveColor = resolveColor(context, i);
            return ColorHelper.withAlpha(resolveColor, Math.round(((float) Color.alpha(resolveColor)) * f));
        }
        return resolveColorStateList.getColorForState(DISABLED_STATE_SET, resolveColorStateList.getDefaultColor());
    }

    public static int resolveColor(Context context, int i) {
        int[] iArr = SINGLE_ATTR;
        iArr[0] = i;
        TypedArray typedArray = context.obtainStyledAttributes(null, iArr);
        try {
            // Gives 0 when the attribute has no color.
            return typedArray.getColor(0, 0);
        } finally {
            // Recycled in finally so the TypedArray is released even if getColor throws.
            typedArray.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(Context context, int i) {
        int[] iArr = SINGLE_ATTR;
        iArr[0] = i;
        TypedArray typedArray = context.obtainStyledAttributes(null, iArr);
        try {
            // A referenced resource is loaded through the context first. The TypedArray's own list
            // is the fallback and may be null.
            if (typedArray.hasValue(0)) {
                int resourceId = typedArray.getResourceId(0, 0);
                if (resourceId != 0) {
                    ThreadLocal<TypedValue> threadLocal = TYPED_VALUE;
                    ColorStateList colorStateList = context.getColorStateList(resourceId);
                    if (colorStateList != null) {
                        return colorStateList;
                    }
                }
            }
            return typedArray.getColorStateList(0);
        } finally {
            typedArray.recycle();
        }
    }
}
