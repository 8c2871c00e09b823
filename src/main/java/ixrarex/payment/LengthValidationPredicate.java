/*
 * Accepts transaction parameters only when aid is non-null and exactly 10 characters long. A null
 * context throws first.
 */
package ixrarex.payment;

import java.util.Objects;

public final class LengthValidationPredicate implements ValuePredicate {
    public final ExpressKernelMatcher context;

    public LengthValidationPredicate(ExpressKernelMatcher context) {
        this.context = context;
    }

    @Override
    public final boolean test(Object obj) {
        TransactionParams2 params = (TransactionParams2) obj;
        Objects.requireNonNull(this.context);
        return params.aid != null && params.aid.length() == 10;
    }
}
