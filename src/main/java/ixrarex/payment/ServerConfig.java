package ixrarex.payment;

import java.util.List;

/**
 * Where the processing server's API is reached: its path and the hosts that serve it, in the
 * order they are tried.
 */
public class ServerConfig {
    public final String apiPath;
    public final List<String> hosts;

    public ServerConfig(Builder builder) {
        this.apiPath = builder.apiPath;
        this.hosts = builder.hosts;
    }

    public static class Builder {
        public String apiPath;
        public List<String> hosts;
    }
}
