package ixrarex.payment;

import java.util.Map;

/**
 * What the SDK core's RequestManager is built from (AppContext.initSdk): the server connection, the
 * STOMP client for server pushes, the JSON adapters by class (serializers and deserializers), the
 * client's version and the roaming setup.
 */
public class ClientConfig {

    public final ConnectionOptions connectionOptions;
    public final StompClient wsClient;
    public final Map serializers;
    public final Map deserializers;
    public final String clientVersion;
    public final RoamMarker roamConfig;

    public ClientConfig(ConnectionOptions connectionOptions, StompClient wsClient, Map serializers,
                        Map deserializers, String clientVersion, RoamMarker roamConfig) {
        this.connectionOptions = connectionOptions;
        this.wsClient = wsClient;
        this.serializers = serializers;
        this.deserializers = deserializers;
        this.clientVersion = clientVersion;
        this.roamConfig = roamConfig;
    }
}
