/*
 * Turns a module-state consumer into a boolean one. The input is cast to ModuleState and true is
 * passed on only for ON, and false for any other state or null.
 */
package ixrarex.payment;

public final class BooleanConsumer implements ChainableConsumer {
    public final ChainableConsumer booleanSetter;

    public BooleanConsumer(ChainableConsumer booleanSetter) {
        this.booleanSetter = booleanSetter;
    }

    @Override
    public final void accept(Object o) {
        ModuleAvailabilityChecker.ModuleState state = (ModuleAvailabilityChecker.ModuleState) o;
        booleanSetter.accept(state == ModuleAvailabilityChecker.ModuleState.ON);
    }
}
