package ixrarex.payment;

/**
 * The SDK client's settings (one per process), written by AppContext.applyConfig. The language
 * the SDK speaks is given through localeProvider.
 */
public class ClientSettings {

    public static ClientSettings instance;

    public boolean debugEnabled;
    public LogLevel logLevel;
    public String serverHost;
    public int serverPort;
    public String deviceId;
    public String appName;
    public String appVersion;
    public boolean initialized;
    public String environment;

    /** Whether the SDK also keeps its log in files (TransactionStatusHolder.fileLogWriter). */
    public boolean fileLogging;

    public final LocaleProvider localeProvider = new LocaleProvider();

    public static synchronized ClientSettings getInstance() {
        if (instance == null) {
            instance = new ClientSettings();
        }
        return instance;
    }
}
