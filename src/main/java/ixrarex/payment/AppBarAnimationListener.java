/*
 * Forwards each frame of a ValueAnimator to an AppBarLayout behaviour, so that the animation
 * drives the app bar's offset inside its CoordinatorLayout through the behaviour's own method.
 */
package ixrarex.payment;

import android.animation.ValueAnimator;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;

public class AppBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout.BaseBehavior behavior;
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout appBarLayout;

    public AppBarAnimationListener(AppBarLayout.BaseBehavior behavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout) {
        this.behavior = behavior;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is cast to Integer, so the animator must produce int values, for
        // example from ValueAnimator.ofInt, or this cast throws on the first frame.
        behavior.G(coordinatorLayout, appBarLayout, (Integer) animation.getAnimatedValue());
    }
}
