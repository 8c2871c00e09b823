package ixrarex.payment;

import android.view.animation.Interpolator;

/**
 * Eases in and out: slow at both ends of the movement and fastest in the middle (smoothstep).
 */
public class SmoothInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return input * input * (3.0f - 2.0f * input);
    }
}
