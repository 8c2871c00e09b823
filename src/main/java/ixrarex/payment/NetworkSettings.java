package ixrarex.payment;

/**
 * Network options of the app. checkConnectivity makes a failed connection test check the internet
 * first (ResponseHandler2), so the user is told the network is down rather than the server.
 */
public class NetworkSettings {

    private static NetworkSettings instance;

    /**
     * False unless set: nothing in the build sets it yet (ConfigValidator, which reads the
     * configuration's switch, is left out).
     */
    public volatile boolean checkConnectivity;

    public static synchronized NetworkSettings getInstance() {
        if (instance == null) {
            instance = new NetworkSettings();
        }
        return instance;
    }
}
