/*
 * Turns a Boolean into ModuleState ON or OFF, emits it once on the wrapped emitter and completes
 * it.
 */
package ixrarex.payment;

public final class SwitchStateListener
        implements ChainableConsumer {

    public final TypedMarker3 builder;

    @Override
    public final void accept(final Object object) {
        final TypedMarker3 target = this.builder;
        // A null object fails on unboxing, and builder must be an ObservableCreate.ObserverImpl.
        final ModuleAvailabilityChecker.ModuleState state = ((boolean)(Boolean)object) ? ModuleAvailabilityChecker.ModuleState.ON : ModuleAvailabilityChecker.ModuleState.OFF;
        final ObservableCreate.ObserverImpl emitter = (ObservableCreate.ObserverImpl)target;
        emitter.next(state);
        emitter.complete();
    }

    public SwitchStateListener(final TypedMarker3 builder) {
        this.builder = builder;
    }
}
