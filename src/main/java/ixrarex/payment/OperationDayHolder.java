package ixrarex.payment;

import android.arch.lifecycle.LiveData;

/**
 * The terminal's operation day as the screens follow it: the operations the core allows for the
 * day (its OperationsHolder), as a live value that the settings screen copies into its view state.
 */
public class OperationDayHolder {

    public final AppBase app;

    public final MutableValue<OperationsHolder> state = new MutableValue<>();

    public OperationDayHolder(AppBase app) {
        this.app = app;
    }

    /** The core's operations for the day; null before the core is built. */
    public OperationsHolder getConfig() {
        return app.coreClient != null ? app.coreClient.getDataStore().operations : null;
    }

    /** The live state, brought up to the core's current operations first (main thread). */
    public LiveData<OperationsHolder> getState() {
        state.setValue(getConfig());
        return state;
    }
}
