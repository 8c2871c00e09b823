package ixrarex.payment;

/**
 * Runs when the session has been started again from the exit dialog: it navigates as
 * HomeNavigationAction does, passing on whether the app is to be left completely.
 */
public final class SessionStartTask implements Action3 {
    public final AppBase app;
    public final boolean exitAppCompletely;

    public SessionStartTask(AppBase app, boolean exitAppCompletely) {
        this.app = app;
        this.exitAppCompletely = exitAppCompletely;
    }

    @Override
    public final void execute() {
        SessionRouter.navigate(app, true, exitAppCompletely);
    }
}
