package ixrarex.payment;

import java.util.List;

/**
 * Processing-server and security settings that the concrete Application supplies through
 * AppBase.createRemoteConfig. Numbers and flags are held as strings and parsed by their readers.
 */
public class RemoteConfig {

    public String apiPath;
    public List<String> hosts;
    public String port;
    public String useTls;
    public String certificate;

    public String keyAlias;
    /**
     * Raw key material; AppBase.initialize hands over and wipes a copy, so each start gets it. May
     * be null.
     */
    public byte[] keyData;
    public String keyIndex;
    public String deviceId;

    public Language languageOverride;
    public String secureScreen;
    public String maintenanceButtonsEnabled;
    public String logSendingEnabled;
    public String crashReportsEnabled;

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isLogSendingEnabled() {
        return Boolean.parseBoolean(logSendingEnabled);
    }

    /**
     * Whether a crash is reported to the server before the app restarts.
     */
    public boolean isEnabled() {
        return Boolean.parseBoolean(crashReportsEnabled);
    }
}
