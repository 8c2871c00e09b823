package ixrarex.payment;

import java.util.Map;

/**
 * What the SDK core's RequestManager is built from (AppContext.initSdk): the server connection, the
 * STOMP client for server pushes, the JSON adapters by class (serializers and deserializers), the
 * client's version and the roaming setup. The server's socket address (host:port) and its answer
 * timeout come from the connection; the HTTP clients share the STOMP client's TLS setup (null: the
 * platform's defaults).
 */
public class ClientConfig {

    public final ConnectionOptions connectionOptions;
    public final StompClient wsClient;
    public final Map serializers;
    public final Map deserializers;
    public final String clientVersion;
    public final RoamMarker roamConfig;
    public final String wsUrl;
    public final int socketResponseTimeout;
    public final SslConfig interceptor;

    public ClientConfig(ConnectionOptions connectionOptions, StompClient wsClient, Map serializers,
                        Map deserializers, String clientVersion, RoamMarker roamConfig) {
        this.connectionOptions = connectionOptions;
        this.wsClient = wsClient;
        this.serializers = serializers;
        this.deserializers = deserializers;
        this.clientVersion = clientVersion;
        this.roamConfig = roamConfig;
        this.wsUrl = connectionOptions.host + ":" + connectionOptions.port;
        this.socketResponseTimeout = connectionOptions.responseTimeout;
        this.interceptor = wsClient != null ? wsClient.transport : null;
    }
}
