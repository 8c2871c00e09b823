package ixrarex.payment;

import java.util.concurrent.Callable;

/**
 * The deferred check of a module that was off when its connection state came (StateMapper): when
 * subscribed, it reads the module's state again, hands the connection type and that state to the
 * callback, and gives the state as the result.
 */
public final class AvailabilityCheckTask implements Callable<ModuleAvailabilityChecker.ModuleState> {
    public final ModuleAvailabilityChecker checker;
    public final ConnectionType state;
    public final PairConsumer callback;

    public AvailabilityCheckTask(ModuleAvailabilityChecker checker, ConnectionType state, PairConsumer callback) {
        this.checker = checker;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public ModuleAvailabilityChecker.ModuleState call() {
        ModuleAvailabilityChecker.ModuleState current = checker.getModuleState(state);
        callback.accept(state, current);
        return current;
    }
}
