package ru.fenvavo.softpos.alfaru;

import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ixrarex.payment.AppBase;
import ixrarex.payment.Constants2;
import ixrarex.payment.FzConverter;
import ixrarex.payment.Language;
import ixrarex.payment.RemoteConfig;

/**
 * The application. The processing server and the switches below are read from system properties
 * (softpos.*), so a run can point the app at any server; by default it talks to this machine.
 */
public class App extends AppBase {

    /**
     * Hands the languages this build offers (Constants2.LANGUAGES, by the codes FzConverter reads)
     * to the locale manager, which keeps those the app's config allows: Settings offers the
     * language change when there are several, and a single one is applied at once.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        List<Language> languages = new ArrayList<>();
        for (String code : Constants2.LANGUAGES) {
            languages.add((Language) FzConverter.INSTANCE.map(code));
        }
        getContextProvider().updateLocales(languages);
    }

    @Override
    public RemoteConfig createRemoteConfig() {
        RemoteConfig config = new RemoteConfig();
        config.hosts = hosts(setting("host", "127.0.0.1"));
        config.port = setting("port", "8443");
        config.useTls = setting("tls", "false");
        config.apiPath = setting("api.path", "/");
        config.certificate = System.getProperty("softpos.certificate");
        config.keyAlias = setting("key.alias", "softpos");
        config.keyIndex = setting("key.index", "0");
        config.deviceId = setting("device.id", Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        String language = System.getProperty("softpos.language");
        config.languageOverride = language == null ? null : Language.fromIso3(language);
        config.secureScreen = setting("secure.screen", "true");
        config.maintenanceButtonsEnabled = setting("maintenance.buttons", "false");
        config.logSendingEnabled = setting("log.sending", "true");
        config.crashReportsEnabled = setting("crash.reports", "true");
        return config;
    }

    private static String setting(String name, String defaultValue) {
        return System.getProperty("softpos." + name, defaultValue);
    }

    /**
     * A comma separated list of host names or addresses.
     */
    private static List<String> hosts(String value) {
        List<String> hosts = new ArrayList<>();
        for (String host : Arrays.asList(value.split(","))) {
            if (!host.trim().isEmpty()) {
                hosts.add(host.trim());
            }
        }
        return hosts;
    }
}
