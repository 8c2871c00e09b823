package ixrarex.payment;

public final class DataSupplier implements Supplier2 {

    public final RefundController2 controller;

    public DataSupplier(RefundController2 refundController) {
        this.controller = refundController;
    }

    @Override
    public final Object get() {
        // Reads controller.activity on each call, not at construction, so it returns the current
        // value.
        return this.controller.activity;
    }
}
