package ixrarex.payment;

/**
 * How the SDK core reaches the processing server: its address, whether messages go encrypted, and
 * how many seconds an answer may take.
 */
public class ConnectionOptions {

    public final String baseUrl;
    public final boolean encryptionEnabled;
    public final String host;
    public final int responseTimeout;
    public final int port;
    public final ConnectionSettings connectionSettings;

    public ConnectionOptions(String baseUrl, boolean encryptionEnabled, String host, int responseTimeout,
                             int port, ConnectionSettings connectionSettings) {
        this.baseUrl = baseUrl;
        this.encryptionEnabled = encryptionEnabled;
        this.host = host;
        this.responseTimeout = responseTimeout;
        this.port = port;
        this.connectionSettings = connectionSettings;
    }
}
