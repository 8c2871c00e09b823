package ixrarex.payment;

/**
 * Everything the payment core is started with: the build's identity and switches, the server
 * connection, the terminal, its payment settings, its key and the monitoring setup.
 */
public class SdkConfig {
    public final String applicationId;
    public final String environment;
    public final boolean debugMode;
    public final String bankId;
    public final Integer sessionTimeout;
    public final NetworkConfig networkConfig;
    public final TerminalSettings terminalSettings;
    public final HostOptions paymentConfig;
    public final SecurityConfig securityConfig;
    public final MonitoringConfig monitoringConfig;
    /** The settings the core applies to its client (AppContext.applyConfig). */
    public final SdkSettings settings;
    /** True when the terminal's printer is replaced by a stand-in that prints nothing. */
    public final boolean printerSettings;
    /** Where and as whom the core connects (AppContext.applyConfig and initSdk). */
    public final InitParams initParams;

    public SdkConfig(Builder builder) {
        this.applicationId = builder.applicationId;
        this.environment = builder.environment;
        this.debugMode = builder.debugMode;
        this.bankId = builder.bankId;
        this.sessionTimeout = builder.sessionTimeout;
        this.networkConfig = builder.networkConfig;
        this.terminalSettings = builder.terminalSettings;
        this.paymentConfig = builder.paymentConfig;
        this.securityConfig = builder.securityConfig;
        this.monitoringConfig = builder.monitoringConfig;
        this.settings = builder.settings;
        this.printerSettings = builder.printerSettings;
        this.initParams = builder.initParams;
    }

    public static class Builder {
        public String applicationId;
        public String environment;
        public boolean debugMode;
        public String bankId;
        /**
         * Seconds.
         */
        public Integer sessionTimeout;
        public NetworkConfig networkConfig;
        public TerminalSettings terminalSettings;
        public HostOptions paymentConfig;
        public SecurityConfig securityConfig;
        public MonitoringConfig monitoringConfig;
        public SdkSettings settings;
        public boolean printerSettings;
        public InitParams initParams;
    }
}
