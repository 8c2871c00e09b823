package ixrarex.payment;

import java.util.List;

/**
 * The socket side of the server connection: the port and the addresses it is opened to.
 */
public class ConnectionConfig {
    public final int port;
    public final List<String> addresses;

    public ConnectionConfig(Builder builder) {
        this.port = builder.port;
        this.addresses = builder.addresses;
    }

    public static class Builder {
        public int port;
        public List<String> addresses;
    }
}
