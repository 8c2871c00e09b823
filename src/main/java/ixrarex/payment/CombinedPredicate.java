package ixrarex.payment;

/**
 * Holds when both predicates hold; the second is not tested when the first fails.
 */
public final class CombinedPredicate implements ValuePredicate {
    public final ValuePredicate first;
    public final ValuePredicate second;

    public CombinedPredicate(ValuePredicate first, ValuePredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean test(Object value) {
        return first.test(value) && second.test(value);
    }
}
