/*
 * Holds a timestamp, a list of application ids and a payment scheme, and checks a card's
 * candidates against them. hasMatchingCandidates narrows the stored ids with a predicate built
 * from the card's identifiers. It succeeds only when some ids remain and none of them satisfies
 * the threshold predicate.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

public class PaymentCandidates {
    public final List<ApplicationId> candidates;
    public final CardScheme3 paymentSystem;
    public final long timestamp;

    /**
     * Appends the extension, passed through orDefault with an empty default, to the registered
     * provider id.
     */
    public final String formatEntry(ApplicationId applicationId) {
        return applicationId.registeredAppProviderId + HexUtils2.orDefault(applicationId.proprietaryAppIdExtension, "");
    }

    public boolean hasMatchingCandidates(List<CardCandidate> list) {
        ArrayList identifiers = new ArrayList<>();
        // A null or empty list leaves identifiers null. That skips filtering, so every stored
        // candidate goes to the checks below.
        if (list != null && !list.isEmpty()) {
            for (CardCandidate candidate : list) {
                identifiers.add(candidate.identifier);
            }
        } else {
            identifiers = null;
        }
        List filtered;
        if (identifiers != null && !identifiers.isEmpty()) {
            ObservableStream candidateStream = RxPlugins.stream(this.candidates);
            ContainsPredicate2 predicate = new ContainsPredicate2(this, identifiers);
            ObservableStream filteredStream = ((ReferencePipeline) candidateStream).filter(predicate);
            CollectorSpec collector = CollectorFactory.toList();
            filtered = (List) ((ReferencePipeline) filteredStream).collect(collector);
        } else {
            filtered = this.candidates;
        }
        // When no candidate survives, the result is false before the threshold check runs.
        if (filtered.isEmpty()) {
            return false;
        }
        ObservableStream limitStream = RxPlugins.streamOf(RxPlugins.spliterator(filtered), false);
        ThresholdPredicate thresholdPredicate = new ThresholdPredicate(this);
        // True only when no remaining candidate satisfies ThresholdPredicate. For example, two
        // survivors where one matches give false.
        return !((ReferencePipeline) limitStream).anyMatch(thresholdPredicate);
    }

    public PaymentCandidates(long timestamp, List<ApplicationId> candidates, CardScheme3 paymentSystem) {
        this.timestamp = timestamp;
        this.candidates = candidates;
        this.paymentSystem = paymentSystem;
    }

    /**
     * For value 100 and limit 100, inclusive gives true and exclusive gives false.
     */
    public final boolean compareLimit(long value, long limit, boolean inclusive) {
        return inclusive ? value <= limit : value < limit;
    }

    public final boolean isSupportedPaymentSystem(CardScheme3 scheme) {
        // Decided by ordinal: 0 and 2 give true, 1, 3, 4 and 5 give false, and any other constant
        // throws IllegalArgumentException.
        int ordinal = scheme.ordinal();
        if (ordinal == 0 || ordinal == 2) {
            return true;
        }
        if (ordinal != 1 && ordinal != 3 && ordinal != 4 && ordinal != 5) {
            throw new IllegalArgumentException("Unsupported payment system");
        }
        return false;
    }
}
