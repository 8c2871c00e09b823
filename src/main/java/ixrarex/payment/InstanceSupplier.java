/*
 * Shared ValueProvider whose get returns current() of the ServiceFacade taken from
 * ServiceLocator.provider on each call.
 */
package ixrarex.payment;

public final class InstanceSupplier implements ValueProvider {
    public static final ValueProvider instance = new InstanceSupplier();

    @Override
    public final Object get() {
        DependencyGraph graph = DependencyGraphHolder.graph;
        return ((ServiceFacade) ServiceLocator.provider.get()).current();
    }
}
