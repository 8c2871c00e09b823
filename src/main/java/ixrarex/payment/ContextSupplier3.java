/*
 * Singleton ValueProvider that returns the context of the ContextHolder stored in
 * ContextHolders.CURRENT. The cast fails if that slot holds any other type.
 */
package ixrarex.payment;

public final class ContextSupplier3 implements ValueProvider {
    public static final ValueProvider INSTANCE = new ContextSupplier3();

    @Override
    public final Object get() {
        // Triggers initialization of SharedStateHolder.
        SharedState state = SharedStateHolder.STATE;
        return ((ContextHolder) ContextHolders.CURRENT.get()).getContext();
    }
}
