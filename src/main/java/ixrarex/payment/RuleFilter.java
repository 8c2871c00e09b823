package ixrarex.payment;

/**
 * Lets through the operations whose payment method is one of the rules' kinds.
 */
public final class RuleFilter implements ValuePredicate {
    public final FilterRule[] rules;

    public RuleFilter(FilterRule[] rules) {
        this.rules = rules;
    }

    @Override
    public boolean test(Object obj) {
        Object method = ((DeviceState) obj).paymentMethod;
        if (method == null) {
            return false;
        }
        for (FilterRule rule : rules) {
            if (rule.name().equals(method.toString())) {
                return true;
            }
        }
        return false;
    }
}
