/*
 * A Runnable that, when run, clears the app's data or kills the app through DialogUtils, using the
 * stored config's context.
 */
package ixrarex.payment;

public final class DeferredRunnable implements Runnable {
    public final AppConfig config;

    public DeferredRunnable(AppConfig config) {
        this.config = config;
    }

    @Override
    public final void run() {
        DialogUtils.clearAppDataOrKill(this.config.context);
    }
}
