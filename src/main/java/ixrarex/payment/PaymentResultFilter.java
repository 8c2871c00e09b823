package ixrarex.payment;

/**
 * Accepts only PaymentOperation values; any other object fails the cast.
 */
public final class PaymentResultFilter implements ValuePredicate {
    public final AppBase flow;

    @Override
    public final boolean test(Object obj) {
        return PaymentUtils.isSupported(this.flow, (PaymentOperation) obj, TransactionType2.PAYMENT);
    }

    public PaymentResultFilter(AppBase appBase) {
        this.flow = appBase;
    }
}
