/*
 * Adds a limit strategy, held as an ItemB, and a mutable count to BaseCounter's start and step.
 */
package ixrarex.payment;

public final class BoundedCounter extends BaseCounter {
    public final ItemB limit;
    public int count;

    public BoundedCounter(int start, int step, ItemB limitStrategy) {
        super(start, step);
        this.limit = limitStrategy;
    }
}
