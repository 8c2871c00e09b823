/*
 * Predicate on a list that passes when the list is non-null and no element is matched by
 * RejectPredicate; matched elements are logged.
 */
package ixrarex.payment;

import java.util.List;

import T_T.ixrarex.T_T.Spliterators;

public final class NonEmptyListPredicate<T> implements Predicate<List<T>> {
    public final Predicate<T> elementPredicate;

    public NonEmptyListPredicate(Predicate<T> elementPredicate) {
        this.elementPredicate = elementPredicate;
    }

    @Override
    public boolean test(List<T> elements) {
        boolean result = false;
        // A null list fails, while an empty list passes because its count is 0.
        if (elements == null) {
            return false;
        }
        // valid only when no element is rejected
        if (((Long) ((ReferencePipeline) ((ReferencePipeline) ((ReferencePipeline) RxPlugins.stream(Spliterators.spliterator(elements), false)).filter(new RejectPredicate(this))).peek(InvalidElementLogger.INSTANCE)).runSink(new LongReduceOp(ResultType2.REFERENCE))).longValue() == 0L) {
            result = true;
        }
        return result;
    }
}
