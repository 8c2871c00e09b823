package ixrarex.payment;

public final class ValueSupplier7 implements Supplier2 {
    public final CashPaymentPresenter source;

    /**
     * Reads source.activity on every call, so it returns the current value.
     */
    @Override
    public final Object get() {
        return source.activity;
    }

    public ValueSupplier7(CashPaymentPresenter source) {
        this.source = source;
    }
}
