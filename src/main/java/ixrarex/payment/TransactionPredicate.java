/*
 * Tests whether an application id's limit admits the candidates' timestamp value, picking the
 * contact or contactless limit from the first limit entry according to the contactless flag. When
 * the chosen kind has no limit, the test passes without comparing.
 */
package ixrarex.payment;

import java.util.ArrayList;

public final class TransactionPredicate implements ValuePredicate {
    public final PaymentCandidates candidates;
    public final boolean strictComparison;
    public final boolean contactless;

    @Override
    public final boolean test(Object value) {
        PaymentCandidates candidates = this.candidates;
        boolean strictComparison = this.strictComparison;
        boolean contactless = this.contactless;
        ApplicationId applicationId = (ApplicationId) value;
        long timestamp = candidates.timestamp;
        boolean result = true;
        // Only the first LimitEntry is read, so getContactlessLimits must return a non-empty
        // ArrayList or this cast or get fails.
        boolean useContactlessLimit = contactless && ((LimitEntry) ((ArrayList) applicationId.getContactlessLimits()).get(0)).hasContactlessLimit;
        long limit;
        if (!contactless && ((LimitEntry) ((ArrayList) applicationId.getContactlessLimits()).get(0)).hasContactLimit) {
            limit = ((LimitEntry) ((ArrayList) applicationId.getContactlessLimits()).get(0)).contactLimit;
        } else {
            // For example, contactless true with hasContactlessLimit false, or contact with
            // hasContactLimit false, returns true here.
            if (!useContactlessLimit) {
                return result;
            }

            limit = ((LimitEntry) ((ArrayList) applicationId.getContactlessLimits()).get(0)).contactlessLimit;
        }

        result = candidates.compareLimit(timestamp, limit, strictComparison);
        return result;
    }

    public TransactionPredicate(PaymentCandidates candidates, boolean strictComparison, boolean contactless) {
        this.candidates = candidates;
        this.strictComparison = strictComparison;
        this.contactless = contactless;
    }
}
