package ixrarex.payment;

import android.arch.lifecycle.Lifecycle;

/**
 * Presenter behind a screen's message buttons: it keeps the buttons' view, marked on the main
 * thread, the store whose messages it follows under its own key, and the screen that tells whether
 * it is still active.
 */
public class Owner implements Marker10 {
    public final CallbackMarker2 view;
    public final Marker marker;
    public final Supplier2 activityProvider;
    public final BaseFragment screen;
    public final MessageSource store;
    public final Object router;
    public final String key;

    public Owner(CallbackMarker2 view, Supplier2 activityProvider, BaseFragment screen, MessageSource store, Object router) {
        this.view = view;
        this.marker = new MainThreadMarker(view);
        this.activityProvider = activityProvider;
        this.screen = screen;
        this.store = store;
        this.router = router;
        this.key = getClass().getName() + "@" + System.identityHashCode(this);
    }

    /**
     * Active while its screen is started, as the store's observers are (LiveData): the printer
     * set when the screen is made (SettingsActivity) reaches the buttons as the screen starts.
     */
    public boolean isActive() {
        return screen.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
