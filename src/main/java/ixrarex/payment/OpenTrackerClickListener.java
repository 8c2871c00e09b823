package ixrarex.payment;

/**
 * Opens the tracker application from the settings screen, as OpenStoreClickListener opens the
 * store's.
 */
public final class OpenTrackerClickListener extends OpenStoreClickListener {
    /** The tracker application's package, as ExternalAppStarter2 names its start receiver's. */
    public static final String PACKAGE_NAME = "com.m4bank.aisinotracker";

    public OpenTrackerClickListener(SettingsFragment fragment) {
        super(fragment, PACKAGE_NAME);
    }
}
