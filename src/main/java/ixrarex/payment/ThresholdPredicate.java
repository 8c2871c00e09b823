/*
 * Tests an ApplicationId against contactless limits, using the owner's timestamp and whether the
 * owner's payment system is supported. Only the first entry of the limits list is read.
 */
package ixrarex.payment;

public final class ThresholdPredicate implements ValuePredicate {

    public final PaymentCandidates owner;

    @Override
    public final boolean test(Object value) {
        PaymentCandidates candidates = this.owner;
        ApplicationId applicationId = (ApplicationId) value;
        boolean flag = true;
        long timestamp = candidates.timestamp;
        boolean supported = candidates.isSupportedPaymentSystem(candidates.paymentSystem);
        boolean limitBPassed = applicationId.getContactlessLimits().get(0).hasLimitB ? candidates.compareLimit(timestamp, applicationId.getContactlessLimits().get(0).limitB, supported) : true;
        if (applicationId.getContactlessLimits().get(0).hasLimitA && !candidates.compareLimit(timestamp, applicationId.getContactlessLimits().get(0).limitA, supported)) {
            flag = false;
        }
        // Rejects only when both limits exist and both comparisons fail. A missing limit counts as
        // passed, so an id with no limits always passes.
        return flag || limitBPassed;
    }

    public ThresholdPredicate(PaymentCandidates owner) {
        this.owner = owner;
    }
}
