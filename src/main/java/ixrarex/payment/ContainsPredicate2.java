/*
 * Tests whether an entry, cast to ApplicationId and formatted by the matcher, occurs inside any
 * string of the values list. An empty list gives false.
 */
package ixrarex.payment;

import java.util.List;
import java.util.Objects;

public final class ContainsPredicate2 implements ValuePredicate {
    public final PaymentCandidates matcher;
    public final List values;

    public ContainsPredicate2(PaymentCandidates matcher, List values) {
        this.matcher = matcher;
        this.values = values;
    }

    @Override
    public final boolean test(Object entry) {
        PaymentCandidates matcher = this.matcher;
        List values = this.values;
        ApplicationId applicationId = (ApplicationId) entry;
        Objects.requireNonNull(matcher);
        for (String value : (List<String>) values) {
            // This is a substring match, so the formatted entry only has to appear somewhere
            // within a value. The entry is formatted again on each pass of the loop.
            if (value.contains(matcher.formatEntry(applicationId))) {
                return true;
            }
        }
        return false;
    }
}
