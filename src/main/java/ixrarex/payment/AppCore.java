package ixrarex.payment;

/**
 * The SDK's shared state that its server messages (BaseMessage) read: this device, the language
 * answers should come in, the last used session and the security token, and the last activated
 * user. NavigationRouter sets it up once at start; until then getInstance() gives null.
 */
public final class AppCore {
    private static AppCore instance;

    public static DeviceInfo deviceInfo;
    public static LanguageSettings languageSettings;
    public static SessionSettings sessionSettings;
    public static SecurityTokenSettings securitySettings;
    public static ActivatedUserInfo activatedUser;

    public static synchronized AppCore getInstance() {
        return instance;
    }

    public static synchronized void init(DeviceInfo device, AppConfig2 storage, String language) {
        deviceInfo = device;
        languageSettings = new LanguageSettings(language);
        sessionSettings = new SessionSettings(storage);
        securitySettings = new SecurityTokenSettings();
        activatedUser = new ActivatedUserInfo(storage);
        instance = new AppCore();
    }
}
