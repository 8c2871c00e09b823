/*
 * Interpolates between two Matrix values element by element for property animations.
 */
package ixrarex.payment;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator {

    /**
     * Buffers reused on every call, so one evaluator must not be used by two animations at the
     * same time.
     */
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix result = new Matrix();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Matrix start = (Matrix) startValue;
        Matrix end = (Matrix) endValue;
        start.getValues(startValues);
        end.getValues(endValues);

        for (int i = 0; i < 9; ++i) {
            // Linear blend written into endValues. At fraction 0.25, a start of 2 and an end of 10
            // give 2 + 0.25 × 8 = 4.
            endValues[i] = startValues[i] + (fraction * (endValues[i] - startValues[i]));
        }

        result.setValues(endValues);

        // The same Matrix instance is returned on every call, so callers must use it before the
        // next evaluation.
        return result;
    }
}
