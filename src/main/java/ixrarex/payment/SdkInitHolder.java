package ixrarex.payment;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class SdkInitHolder {

    public enum InitState {
        NOT_INITIALIZED,
        SKIP_INITIALIZATION,
        OK,
        FAILED,
    }

    public volatile InitState status;

    /** Seconds between the start's repeated runs (EventDispatcherTask); 0 or less means 180. */
    public int period;

    /** Runs the repeated task of the start, one run at a time. */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * The chained assignment starts both status and cachedStatus at NOT_INITIALIZED.
     */
    public volatile InitState cachedStatus = status = InitState.NOT_INITIALIZED;

    /**
     * True only once both fields have moved off NOT_INITIALIZED; either one still unset gives
     * false.
     */
    public boolean isInitialized() {
        return status != InitState.NOT_INITIALIZED && cachedStatus != InitState.NOT_INITIALIZED;
    }
}
