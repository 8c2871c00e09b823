/*
 * Container factory that ignores the container and returns the value it was built with.
 */
package ixrarex.payment;

public final class ConstantFactory implements ContainerFactory {

    public final Object value;

    public ConstantFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer container) {
        return value;
    }
}
