/*
 * InstanceFactory that ignores the container and returns, on every call, the object it was
 * constructed with.
 */
package ixrarex.payment;

public final class ConstantSupplier4 implements InstanceFactory {
    public final Object value;

    public ConstantSupplier4(Object obj) {
        this.value = obj;
    }

    @Override
    public Object get(InstanceContainer container) {
        return this.value;
    }
}
