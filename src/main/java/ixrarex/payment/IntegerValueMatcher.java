/*
 * ValuePredicate that casts its argument to RequestItem and tests whether that item's code equals
 * the stored Integer value.
 */
package ixrarex.payment;

public final class IntegerValueMatcher implements ValuePredicate {
    public final Integer value;

    public IntegerValueMatcher(Integer num) {
        this.value = num;
    }

    @Override
    public final boolean test(Object obj) {
        RequestItem currentItem = (RequestItem) obj;
        return this.value.equals(currentItem.code);
    }
}
