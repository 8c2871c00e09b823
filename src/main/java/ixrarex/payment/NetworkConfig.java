package ixrarex.payment;

/**
 * How the payment core talks to the processing server. The certificate, when set, is the one the
 * server's TLS certificate must chain to.
 */
public class NetworkConfig {
    public final ServerConfig serverConfig;
    public final ConnectionConfig connectionConfig;
    public final boolean useTls;
    public final String certificate;

    public NetworkConfig(Builder builder) {
        this.serverConfig = builder.serverConfig;
        this.connectionConfig = builder.connectionConfig;
        this.useTls = builder.useTls;
        this.certificate = builder.certificate;
    }

    public static class Builder {
        public ServerConfig serverConfig;
        public ConnectionConfig connectionConfig;
        public boolean useTls;
        public String certificate;
    }
}
