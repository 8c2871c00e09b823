package ixrarex.payment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Turns each connection state into a Single carrying the module's availability.
 */
public final class StateMapper implements ThrowingFunction {
    public final ModuleAvailabilityChecker checker;
    public final AtomicReference lastState;
    public final PairConsumer callback;

    public StateMapper(ModuleAvailabilityChecker checker, AtomicReference lastState, PairConsumer callback) {
        this.checker = checker;
        this.lastState = lastState;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object connectState) {
        // The cast fails with ClassCastException for anything that is not a ConnectionType.
        ConnectionType state = (ConnectionType) connectState;
        // The latest state is stored before availability is checked, so it is recorded on both
        // branches.
        lastState.set(state);
        ModuleAvailabilityChecker.ModuleState availability = checker.getModuleState(state);
        Single result;
        // Only an unavailable module triggers the deferred check, otherwise the state is emitted as is
        if (availability == ModuleAvailabilityChecker.ModuleState.OFF) {
            AvailabilityCheckTask task = new AvailabilityCheckTask(checker, state, callback);
            result = RxPlugins.onAssembly(new SessionExecutor.CallableSingle<>(task));
        } else {
            result = RxPlugins.onAssembly(new SingleValueObservable<>(availability));
        }
        return result;
    }
}
