/*
 * Shared TimeInterpolator constants for animations: three Material motion curves and a decelerate
 * curve, each created once when the class loads.
 */
package ixrarex.payment;

import android.animation.TimeInterpolator;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class Interpolators {

    static {
        new LinearInterpolator();
    }

    public static final TimeInterpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();
    public static final TimeInterpolator FAST_OUT_LINEAR_IN = new FastOutLinearInInterpolator();
    public static final TimeInterpolator LINEAR_OUT_SLOW_IN = new LinearOutSlowInInterpolator();
    /**
     * With no argument, DecelerateInterpolator uses its default factor of 1.
     */
    public static final TimeInterpolator DECELERATE = new DecelerateInterpolator();
}
