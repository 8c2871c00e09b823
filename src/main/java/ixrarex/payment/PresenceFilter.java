/*
 * Predicate that accepts a RecordItem whose value is non-null; a null rules object throws
 * NullPointerException, and a non-RecordItem throws ClassCastException.
 */
package ixrarex.payment;

import java.util.Objects;

public final class PresenceFilter implements Predicate {
    public final RuleSet rules;

    @Override
    public final boolean test(Object obj) {
        RuleSet rules = this.rules;
        RecordItem item = (RecordItem) obj;
        Objects.requireNonNull(rules);
        return item.value != null;
    }

    public PresenceFilter(RuleSet ruleSet) {
        this.rules = ruleSet;
    }
}
