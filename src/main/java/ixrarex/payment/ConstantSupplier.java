package ixrarex.payment;

public final class ConstantSupplier implements ActivityProvider {
    public final HostActivity value;

    public ConstantSupplier(HostActivity value) {
        this.value = value;
    }

    /**
     * Always returns the activity passed to the constructor.
     */
    @Override
    public final Object get() {
        return this.value;
    }
}
