package ixrarex.payment;

/**
 * Records which screens the user opens and which buttons they press, under the terminal type the
 * app was built for.
 */
public final class AnalyticsTracker {
    /**
     * Set at start from the app config's terminal type.
     */
    public static String eventCategory;

    /**
     * Set to 1 once a session's countdown has dropped the running operation (ActionRunner).
     */
    public static final IntBox logger = new IntBox();

    private AnalyticsTracker() {
    }

    public static void trackScreen(String screenName) {
        Log2.info("[%s] screen: %s", eventCategory, screenName);
    }

    public static void trackButton(String buttonName) {
        Log2.info("[%s] button: %s", eventCategory, buttonName);
    }
}
