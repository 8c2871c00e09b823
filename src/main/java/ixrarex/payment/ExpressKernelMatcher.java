package ixrarex.payment;

public class ExpressKernelMatcher implements Predicate<TransactionParams2>{

    @Override
    public boolean test(TransactionParams2 aid) {

        // All four checks must pass. The chain is rebuilt on every call, and the cast holds
        // because and() returns a CombinedPredicate.
        return ((CombinedPredicate) ValuePredicate.equalTo(aid)
                .and(RxPlugins::nonNull)
                .and(new TagPredicate(this))
                .and(new LengthValidationPredicate(this)))
                .test(aid);
    }
}
