/*
 * Tests whether an EmvTag maps to an empty string in a supplied map.
 */
package ixrarex.payment;

import java.util.Map;

public final class EmptyStringPredicate implements ValuePredicate<EmvTag> {
    public final Map values;

    public EmptyStringPredicate(Map values) {
        this.values = values;
    }

    @Override
    public final boolean test(EmvTag argument) {
        // A missing or null entry yields false; a non-String value fails the cast with
        // ClassCastException.
        return this.values.get(argument) != null && ((String) this.values.get(argument)).isEmpty();
    }
}
