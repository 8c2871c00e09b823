package ixrarex.payment;

/**
 * A counter's fixed settings: the value it starts from and the step it moves by (see
 * BoundedCounter, which adds a limit strategy and the running count).
 */
public class BaseCounter {
    public final int start;
    public final int step;

    public BaseCounter(int start, int step) {
        this.start = start;
        this.step = step;
    }
}
