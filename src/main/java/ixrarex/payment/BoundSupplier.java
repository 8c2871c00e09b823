package ixrarex.payment;

public final class BoundSupplier implements Supplier2 {
    public final CancelPaymentPresenter holder;

    public BoundSupplier(CancelPaymentPresenter cpp) {
        this.holder = cpp;
    }

    /**
     * Reads the presenter's current activity on every call, not once at construction.
     */
    @Override
    public final Object get() {
        return this.holder.activity;
    }
}
