package ixrarex.payment;

/**
 * Shared ValueProvider whose get returns current() of the StateFacade taken from
 * StateLocator.provider on each call.
 */
public final class SessionSupplier2 implements ValueProvider {
    public static final ValueProvider instance = new SessionSupplier2();

    @Override
    public final Object get() {
        DependencyGraph graph = DependencyGraphHolder.graph;
        return ((StateFacade) StateLocator.provider.get()).current();
    }
}
