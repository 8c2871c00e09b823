package ixrarex.payment;

public class SdkInitHolder {

    public enum InitState {
        NOT_INITIALIZED,
        SKIP_INITIALIZATION,
        OK,
        FAILED,
    }

    public volatile InitState status;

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
