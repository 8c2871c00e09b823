/*
 * Stateless predicate over map entries, shared through INSTANCE.
 */
package ixrarex.payment;

import java.util.Map;

public final class NonNullValuePredicate implements ValuePredicate {
    public static final NonNullValuePredicate INSTANCE = new NonNullValuePredicate();

    @Override
    public final boolean test(final Object param) {
        final Map.Entry entry = (Map.Entry)param;
        // Returns true only when the entry has a value and that value's kcv is non-null; the value
        // is cast to KeyData2.
        return entry.getValue() != null && ((KeyData2)entry.getValue()).kcv != null;
    }
}
