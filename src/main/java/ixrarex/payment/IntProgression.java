/*
 * Models an int range by its first value, its step and the last value the steps actually reach,
 * which the constructor computes once with modular arithmetic. Emptiness, equality and hashing
 * read only these three final fields.
 */
package ixrarex.payment;

/**
 * The ints from first to last by step. last is the last value actually reached, so
 * (1, 10, 4) holds 1, 5, 9 and has last 9.
 */
public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        // A falling range negates the step in lastElement, and negating Integer.MIN_VALUE
        // overflows.
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        this.last = lastElement(start, endInclusive, step);
        this.step = step;
    }

    /** The last value of start, start + step, ... that does not pass end. */
    public static int lastElement(int start, int end, int step) {
        if (step > 0) {
            // For (1, 10, 4), differenceModulo(10, 1, 4) = mod(2 - 1, 4) = 1, so last is 9. A
            // start past end returns end, which makes the range empty.
            return start >= end ? end : end - differenceModulo(end, start, step);
        }
        return start <= end ? end : end + differenceModulo(start, end, -step);
    }

    private static int differenceModulo(int a, int b, int c) {
        return mod(mod(a, c) - mod(b, c), c);
    }

    /**
     * Java's % keeps the sign of the dividend, so mod(-3, 4) turns -3 into 1.
     */
    private static int mod(int a, int b) {
        int m = a % b;
        return m >= 0 ? m : m + b;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IntProgression)) {
            return false;
        }
        IntProgression other = (IntProgression) obj;
        // Any two empty ranges are equal whatever their bounds, which is why hashCode gives every
        // one of them -1.
        return (isEmpty() && other.isEmpty())
                || (first == other.first && last == other.last && step == other.step);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * (31 * first + last) + step;
    }

    @Override
    public String toString() {
        return step > 0 ? first + ".." + last + " step " + step : first + " downTo " + last + " step " + (-step);
    }
}
