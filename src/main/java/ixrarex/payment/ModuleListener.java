package ixrarex.payment;

/**
 * The listener of a module check (ModuleStateRunnable): its callback hears the outcome as a
 * LocationStatusHolder (SUCCESS, or MODULES_SWITCHED_OFF / MODULE_ABSENT with the connection type).
 */
public class ModuleListener implements PrintListener {
    public final Request<LocationStatusHolder> callback;

    public ModuleListener(Request<LocationStatusHolder> callback) {
        this.callback = callback;
    }
}
