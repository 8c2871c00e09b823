/*
 * Turns a module availability state into a LocationStatusHolder for the listener's callback. The
 * state and the connection type are read from the two AtomicReferences when run executes, not when
 * the task is built, so the values another thread stored last are the ones reported.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ModuleStateRunnable implements ThrowingRunnable {
    public final ModuleAvailabilityChecker checker;
    public final AtomicReference stateRef;
    public final AtomicReference resultRef;
    public final PrintListener listener;

    public ModuleStateRunnable(ModuleAvailabilityChecker moduleAvailabilityChecker, AtomicReference stateRef, AtomicReference resultRef, PrintListener moduleListener) {
        this.checker = moduleAvailabilityChecker;
        this.stateRef = stateRef;
        this.resultRef = resultRef;
        this.listener = moduleListener;
    }

    @Override
    public final void run() {
        ModuleAvailabilityChecker moduleAvailabilityChecker = this.checker;
        AtomicReference stateReference = this.stateRef;
        AtomicReference resultReference = this.resultRef;
        PrintListener moduleListener = this.listener;
        Objects.requireNonNull(moduleAvailabilityChecker);
        ModuleAvailabilityChecker.ModuleState moduleState = (ModuleAvailabilityChecker.ModuleState) stateReference.get();
        ConnectionType connectionType = (ConnectionType) resultReference.get();
        // The mapping depends on the declaration order of ModuleState. Ordinal 0 reports SUCCESS
        // without a connection type, ordinal 1 reports MODULES_SWITCHED_OFF and ordinal 2 reports
        // MODULE_ABSENT, both with the connection type. Reordering the enum changes what is
        // reported. The listener must be a ModuleListener, or the cast throws ClassCastException.
        switch (moduleState.ordinal()) {
            case 0:
                ((ModuleListener) moduleListener).callback.onResult(
                        new LocationStatusHolder(LocationStatusHolder.Status2.SUCCESS));
                break;
            case 1:
                ((ModuleListener) moduleListener).callback.onResult(
                        new LocationStatusHolder(LocationStatusHolder.Status2.MODULES_SWITCHED_OFF, connectionType));
                break;
            case 2:
                ((ModuleListener) moduleListener).callback.onResult(
                        new LocationStatusHolder(LocationStatusHolder.Status2.MODULE_ABSENT, connectionType));
                break;
            // Any further state constant lands here and throws instead of reporting. A null state
            // has already thrown NullPointerException at ordinal().
            default:
                throw new IllegalArgumentException("Impossible module state " + moduleState);
        }
    }
}
