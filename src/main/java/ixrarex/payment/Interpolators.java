package ixrarex.payment;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Shared timing curves; each constant is one instance reused by all callers.
 */
public class Interpolators {

    static {
        new LinearInterpolator();
    }

    public static final TimeInterpolator FAST_OUT_SLOW_IN = new FastOutSlowInCurve();
    public static final TimeInterpolator FAST_OUT_LINEAR_IN = new FastOutLinearInCurve();
    public static final TimeInterpolator LINEAR_OUT_SLOW_IN = new LinearOutSlowInCurve();
    public static final TimeInterpolator DECELERATE = new DecelerateInterpolator();
}
