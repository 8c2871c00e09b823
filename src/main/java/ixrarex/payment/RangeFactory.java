/*
 * Static helpers that build integer progressions and ranges: a descending progression with step
 * -1, a copy of a progression with a new positive step in the same direction, and a half-open
 * range.
 */
package ixrarex.payment;

public class RangeFactory {

    public static final IntProgression rangeOf(int from, int to) {
        return new IntProgression(from, to, -1);
    }

    /**
     * A step of 0 or below throws IllegalArgumentException. Otherwise a progression with step -1
     * given step 2 yields step -2.
     */
    public static final IntProgression withStep(IntProgression progression, int step) {
        ParamChecks.checkParamNotNull(progression, "<this>");
        boolean positive = step > 0;
        Integer boxedStep = step;
        ParamChecks.checkParamNotNull(boxedStep, "step");
        if (positive) {
            int first = progression.first;
            int last = progression.last;
            int currentStep = progression.step;
            // Keep the direction of the original progression
            if (currentStep <= 0) {
                step = -step;
            }
            return new IntProgression(first, last, step);
        } else {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
    }

    public static final IntRange rangeUntil(int start, int end) {
        // At the minimum int, end - 1 would overflow to Integer.MAX_VALUE, so that case returns
        // the empty range; otherwise rangeUntil(0, 5) gives IntRange(0, 4).
        if (end <= Integer.MIN_VALUE) {
            IntRange companion = IntRange.NULL_RANGE;
            return IntRange.EMPTY_RANGE;
        } else {
            return new IntRange(start, end - 1);
        }
    }
}
