/*
 * Supplier2 that returns the ConfigurationDto given at construction on every get call, never a new
 * one.
 */
package ixrarex.payment;

public final class ConstantSupplier2 implements Supplier2 {

    public final ConfigurationDto value;

    @Override
    public Object get() {
        return this.value;
    }

    public ConstantSupplier2(ConfigurationDto param) {
        this.value = param;
    }
}
