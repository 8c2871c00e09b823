/*
 * Links an external application's activity to a result sender that shares one ResponseParser as
 * its storage, and exposes the activity's session app.
 */
package ixrarex.payment;

import ru.fenvavo.feature.externalapplication.ExternalApplicationActivity;

public class ExternalAppBridge {

    public final ReportMarker storage;
    public final ExternalApplicationActivity activity;
    public final ExternalAppResultSender bridge;

    public ExternalAppBridge(ExternalApplicationActivity activity) {
        this.storage = new ResponseParser();
        this.activity = activity;
        // The sender is built after storage and activity are set, so it receives the same parser
        // instance this bridge holds.
        this.bridge = new ExternalAppResultSender(this.activity, this.storage);
    }

    /**
     * Returns the same object as getComponent(): both read the activity's session app on each
     * call.
     */
    public final AppBase getNavigator() {
        return activity.getSessionApp();
    }

    /** The app the external application's operation runs in (its validator and settings). */
    public final AppBase getComponent() {
        return activity.getSessionApp();
    }
}
