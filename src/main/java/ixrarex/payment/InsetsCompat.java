/*
 * Reads the four system window insets from an insets object held as Object; each getter casts it
 * to WindowInsets, so any other object makes it throw ClassCastException.
 */
package ixrarex.payment;

import android.view.WindowInsets;

/**
 * Wraps the platform's WindowInsets and reads its system window insets.
 */
public class InsetsCompat {
    /**
     * Kept untyped; only the getters assume its type.
     */
    public final Object platformInsets;

    public InsetsCompat(Object platformInsets) {
        this.platformInsets = platformInsets;
    }

    public int getLeftInset() {
        return ((WindowInsets) platformInsets).getSystemWindowInsetLeft();
    }

    public int getTopInset() {
        return ((WindowInsets) platformInsets).getSystemWindowInsetTop();
    }

    public int getRightInset() {
        return ((WindowInsets) platformInsets).getSystemWindowInsetRight();
    }

    public int getBottomInset() {
        return ((WindowInsets) platformInsets).getSystemWindowInsetBottom();
    }
}
