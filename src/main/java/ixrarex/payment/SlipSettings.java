package ixrarex.payment;

/**
 * What a slip is built with besides the transaction: the activity (for assets and strings), the
 * reader of the slip template and the cashier signed in.
 */
public final class SlipSettings {
    public final Supplier2<ActivityContext> activityProvider;
    /** Reads the template with the app's enum names (element types, text styles). */
    public final JsonSettingsReader settingsReader = new EnumDeserializerRegistry();

    public SlipSettings(Supplier2<ActivityContext> activityProvider) {
        this.activityProvider = activityProvider;
    }

    /** The login of the cashier signed in, as the session keeps it. */
    public String getCashierName() {
        NavigationRouter router = activityProvider.get().getSessionApp().coreClient;
        return ((InterfaceManager) router.base).sessionStore.getLogin();
    }
}
