package ixrarex.payment;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/**
 * View helpers that work on every API level: one ViewAnimation per view, and window insets
 * handed to the view.
 */
public final class ViewCompatHelper {
    /** The ViewAnimation animate gave each view; views are held weakly. Made on first use. */
    public static WeakHashMap<View, ViewAnimation> animatorMap = null;

    private ViewCompatHelper() {
    }

    /** The view's ViewAnimation, the same one on each call for the same view. */
    public static ViewAnimation animate(View view) {
        if (animatorMap == null) {
            animatorMap = new WeakHashMap<>();
        }
        ViewAnimation animation = animatorMap.get(view);
        if (animation == null) {
            animation = new ViewAnimation(view);
            animatorMap.put(view, animation);
        }
        return animation;
    }

    /**
     * Lets the view apply the insets (API 21 and up); the insets it leaves come back, or the same
     * object when it changed nothing.
     */
    public static InsetsCompat applyInsets(View view, InsetsCompat insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WindowInsets unwrapped = (WindowInsets) insets.platformInsets;
            WindowInsets result = view.onApplyWindowInsets(unwrapped);
            if (!result.equals(unwrapped)) {
                return new InsetsCompat(result);
            }
        }
        return insets;
    }
}
