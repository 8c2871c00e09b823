/*
 * Tests single values. equalTo returns the shared NullPredicate for a null target; otherwise it
 * returns a test that calls relative.equals on each candidate.
 */
package ixrarex.payment;

public interface ValuePredicate<T> {
    boolean test(T value);

    default ValuePredicate<T> and(ValuePredicate<? super T> other) {
        return new CombinedPredicate(this, other);
    }

    static <T> ValuePredicate<T> equalTo(Object relative) {
        return relative == null ? (ValuePredicate<T>) NullPredicate.INSTANCE : candidate -> relative.equals(candidate);
    }
}
