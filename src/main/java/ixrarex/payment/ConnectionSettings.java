package ixrarex.payment;

/**
 * How the app reaches its processing server: the trust store and keys of the TLS connection, the
 * encoder that protects secrets before they are sent, the monitoring settings of the link and
 * whether requests are logged.
 */
public class ConnectionSettings {

    /**
     * Turns a secret into the text form that is sent to the server.
     */
    public interface Encoder {
        String encode(GuardedBytes secret);
    }

    public final String keyStoreName;
    public final KeyConfig keys;
    public final Encoder encoder;
    public final MonitoringConfig settings;

    /**
     * "true" (in any case) turns on logging of every request and answer.
     */
    public String verboseLogging;

    public ConnectionSettings(String keyStoreName, KeyConfig keys, Encoder encoder, MonitoringConfig settings) {
        this.keyStoreName = keyStoreName;
        this.keys = keys;
        this.encoder = encoder;
        this.settings = settings;
    }
}
