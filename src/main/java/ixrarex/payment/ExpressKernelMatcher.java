package ixrarex.payment;

public class ExpressKernelMatcher implements Predicate<TransactionParams2>{

    @Override
    public boolean matches(TransactionParams2 aid) {

        // All four checks must pass. The chain is rebuilt on every call, and the cast requires
        // equalTo to return a ChainedPredicate.
        return ((ChainedPredicate) ValuePredicate.equalTo(aid)
                .and(RxPlugins::isConfigured)
                .and(new TagPredicate(this))
                .and(new LengthValidationPredicate(this)))
                .test(aid);
    }
}
