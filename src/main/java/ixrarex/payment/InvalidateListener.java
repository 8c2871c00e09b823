/*
 * Redraws a view on every animation frame by invalidating it from the animator's update callback.
 */
package ixrarex.payment;

import android.animation.ValueAnimator;
import android.support.design.transformation.FabTransformationBehavior;
import android.view.View;

public class InvalidateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public InvalidateListener(FabTransformationBehavior behavior, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Invalidating on each update makes the view draw again, so it shows the values the
        // animation has changed.
        view.invalidate();
    }
}
