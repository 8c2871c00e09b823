/*
 * Passes a transaction only when each non-null value among its primary code value, secondary code
 * value and extra code satisfies an EvenLengthPredicate built from the owning filter.
 */
package ixrarex.payment;

import java.util.Objects;

public final class QueryPredicate implements Predicate {
    public final ContactlessLimitFilter source;

    @Override
    public final boolean test(Object obj) {
        ContactlessLimitFilter contactlessLimitFilter = this.source;
        TransactionParams2 entry = (TransactionParams2) obj;
        Objects.requireNonNull(contactlessLimitFilter);
        // A null entry throws NullPointerException when its code fields are read.
        return ((ReferencePipeline) ((ReferencePipeline) ObservableStream.of(entry.primaryCode.value, entry.secondaryCode.value, entry.extraCode)).filter(NonNullPredicate.NON_NULL)).allMatch(new EvenLengthPredicate(contactlessLimitFilter));
    }

    public QueryPredicate(ContactlessLimitFilter contactlessLimitFilter) {
        this.source = contactlessLimitFilter;
    }
}
