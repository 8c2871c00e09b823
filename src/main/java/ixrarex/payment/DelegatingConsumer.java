/*
 * Turns a ModuleState into a boolean for the wrapped consumer: true only when the state is ON, and
 * false for any other state or for null.
 */
package ixrarex.payment;

public final class DelegatingConsumer implements ChainableConsumer {
    public final ChainableConsumer delegate;

    public DelegatingConsumer(ChainableConsumer consumer) {
        this.delegate = consumer;
    }

    @Override
    public final void accept(Object t) {
        delegate.accept(ModuleAvailabilityChecker.ModuleState.ON == (ModuleAvailabilityChecker.ModuleState) t);
    }
}
