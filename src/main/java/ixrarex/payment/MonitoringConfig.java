package ixrarex.payment;

/**
 * The monitoring server that the payment core reports to, and whether it reports at all.
 */
public class MonitoringConfig {
    public final String serverUrl;
    public final Boolean enabled;

    public MonitoringConfig(Builder builder) {
        this.serverUrl = builder.serverUrl;
        this.enabled = builder.enabled;
    }

    public boolean isEnabled() {
        return Boolean.TRUE.equals(enabled);
    }

    public static class Builder {
        public String serverUrl;
        public Boolean enabled;
    }
}
