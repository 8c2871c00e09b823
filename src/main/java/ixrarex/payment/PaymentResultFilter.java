package ixrarex.payment;

/**
 * Accepts only payment instrument types supported for payment; any other object fails the cast.
 */
public final class PaymentResultFilter implements ValuePredicate {
    public final AppBase flow;

    @Override
    public final boolean test(Object obj) {
        return PaymentUtils.isSupported(this.flow, (PaymentInstrumentType) obj, TransactionType2.PAYMENT);
    }

    public PaymentResultFilter(AppBase appBase) {
        this.flow = appBase;
    }
}
