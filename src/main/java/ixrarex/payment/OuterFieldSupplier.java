package ixrarex.payment;

public final class OuterFieldSupplier implements Supplier2 {
    public final ServiceComponent.ChildComponent component;

    /**
     * Keeps the child component; the dependency is looked up later.
     */
    public OuterFieldSupplier(ServiceComponent.ChildComponent outer) {
        this.component = outer;
    }

    @Override
    public final Object get() {
        // Reads the outer dependency on every call, not at construction.
        return this.component.outer.dependency;
    }
}
