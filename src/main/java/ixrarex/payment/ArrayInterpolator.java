/*
 * Converts an animation fraction into a value read off an evenly sampled curve that a subclass
 * supplies, interpolating linearly between neighbouring samples and clamping input outside 0 to 1.
 */
package ixrarex.payment;

import android.view.animation.Interpolator;

public abstract class ArrayInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public ArrayInterpolator(float[] vector) {
        this.values = vector;
        // Spacing between samples in input units, so a table of five values gives 0.25; the table
        // needs at least two values.
        this.step = 1.0f / (vector.length - 1);
    }

    @Override
    public float getInterpolation(float x) {
        if (x >= 1.0f) {
            return 1.0f;
        }
        if (x <= 0.0f) {
            return 0.0f;
        }
        float[] array = this.values;
        // With five samples and x = 0.6, segment is (int) 2.4 = 2 and t below is (0.6 - 0.5) /
        // 0.25 = 0.4; the min keeps segment + 1 inside the array.
        int segment = Math.min((int) ((array.length - 1) * x), array.length - 2);
        float segmentStep = this.step;
        float segmentValue = array[segment];
        float t = (x - (segment * segmentStep)) / segmentStep;
        return Strings.lerp(array[segment + 1], array[segment], t, segmentValue);
    }
}
