/*
 * Sets a view's background to the drawable whose resource id the held style carries, and clears
 * the view's state list animator.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.View;

public class BackgroundStyleState extends BaseStyleState {

    public BackgroundStyleState(ResultPoint2 style) {
        super(style);
    }

    @Override
    public void apply(Context context, View view) {
        ResultPoint2 style = this.style;
        if (style != null)
            view.setBackground(context.getDrawable(style.id));
        // This runs even when style is null, so the animator is cleared in every case.
        view.setStateListAnimator(null);
    }
}
