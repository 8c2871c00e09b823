package ixrarex.payment;

/**
 * An application protocol negotiated over TLS (ALPN), by its identifier.
 */
public enum NetworkProtocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    HTTP_2("h2");

    public final String protocol;

    NetworkProtocol(String protocol) {
        this.protocol = protocol;
    }

    /** The protocol with this identifier; an unknown one throws IllegalArgumentException. */
    public static NetworkProtocol get(String protocol) {
        for (NetworkProtocol p : values()) {
            if (p.protocol.equals(protocol)) {
                return p;
            }
        }
        throw new IllegalArgumentException("Unexpected protocol: " + protocol);
    }

    @Override
    public String toString() {
        return protocol;
    }
}
