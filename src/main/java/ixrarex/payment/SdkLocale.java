package ixrarex.payment;

/**
 * The SDK's locale: one shared state for the whole process (AppBase.setLocale writes it).
 */
public final class SdkLocale {

    public static final LocaleState state = new LocaleState();

    public static SdkLocale instance;

    public static synchronized SdkLocale getInstance() {
        if (instance == null) {
            instance = new SdkLocale();
        }
        return instance;
    }
}
