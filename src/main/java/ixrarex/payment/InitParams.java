package ixrarex.payment;

/**
 * Where and as whom the SDK core connects to the processing server (AppContext.initSdk and
 * applyConfig).
 */
public class InitParams {
    public final String baseUrl;
    public final String host;
    public final int port;
    public final ConnectionSettings connectionSettings;
    public final String clientVersion;
    public final String deviceId;

    public InitParams(String baseUrl, String host, int port, ConnectionSettings connectionSettings,
                      String clientVersion, String deviceId) {
        this.baseUrl = baseUrl;
        this.host = host;
        this.port = port;
        this.connectionSettings = connectionSettings;
        this.clientVersion = clientVersion;
        this.deviceId = deviceId;
    }
}
