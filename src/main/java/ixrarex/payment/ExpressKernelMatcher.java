package ixrarex.payment;

public class ExpressKernelMatcher implements Predicate<AidEntry>{

    @Override
    public boolean matches(AidEntry aid) {

        // All four checks must pass. The chain is rebuilt on every call, and the cast requires
        // equalTo to return a ChainedPredicate.
        return ((ChainedPredicate) ValuePredicate.equalTo(aid)
                .and(RxPlugins::isConfigured)
                .and(new TagPredicate(this))
                .and(new LengthValidationPredicate(this)))
                .test(aid);
    }
}
