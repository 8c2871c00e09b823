package ixrarex.payment;

/**
 * The settings the app hands to the SDK (AppConfig.settings), read by AppContext.applyConfig.
 * A Builder left as it is gives the defaults.
 */
public class SdkSettings {

    public final boolean debugEnabled;
    public final LogLevel logLevel;
    public final String serverHost;
    public final int serverPort;
    public final String appName;
    public final String appVersion;

    public SdkSettings(Builder builder, Object unused) {
        this.debugEnabled = builder.debugEnabled;
        this.logLevel = builder.logLevel;
        this.serverHost = builder.serverHost;
        this.serverPort = builder.serverPort;
        this.appName = builder.appName;
        this.appVersion = builder.appVersion;
    }

    public static class Builder {
        public boolean debugEnabled;
        public LogLevel logLevel = LogLevel.INFO;
        public String serverHost;
        public int serverPort;
        public String appName;
        public String appVersion;
    }
}
