/*
 * Lets an InsetsHandler adjust the top system window inset before the view applies the insets.
 */
package ixrarex.payment;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsListener implements WindowInsetsListener2 {

    public final InsetsHandler insetsHandler;

    public WindowInsetsListener(InsetsHandler insetsHandler) {
        this.insetsHandler = insetsHandler;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        int top = insetsCompat.getTopInset();
        int newTop = insetsHandler.adjustTopInset(top);
        // The insets are rebuilt only when the top changes. For example, a top of 63 adjusted to
        // 24 replaces just the top and keeps left, right and bottom. The platform insets must be a
        // WindowInsets, or the cast throws.
        if (top != newTop) {
            int left = insetsCompat.getLeftInset();
            int right = insetsCompat.getRightInset();
            int bottom = insetsCompat.getBottomInset();
            WindowInsets replaced = ((WindowInsets) insetsCompat.platformInsets).replaceSystemWindowInsets(left, newTop, right, bottom);
            insetsCompat = new InsetsCompat(replaced);
        }
        return ViewCompatHelper.applyInsets(view, insetsCompat);
    }
}
