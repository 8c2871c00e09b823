package ixrarex.payment;

public final class OuterFieldSupplier implements Supplier2 {
    public final ExternalAppPresenter component;

    /**
     * Keeps the presenter; its activity is looked up later.
     */
    public OuterFieldSupplier(ExternalAppPresenter outer) {
        this.component = outer;
    }

    @Override
    public final Object get() {
        // Reads the presenter's activity on every call, not at construction.
        return this.component.activity;
    }
}
