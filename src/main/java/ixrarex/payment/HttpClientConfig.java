package ixrarex.payment;

/**
 * Settings of the HTTP client that talks to the processing server: its base URL, what the screens
 * show while a request runs, the timeout, request logging and, for https, the TLS setup.
 */
public final class HttpClientConfig {
    public final String baseUrl;
    public final boolean showHints;
    public final boolean showProgress;
    public final int timeoutSeconds;
    public final boolean verboseLogging;
    public final SslConfig sslConfig;

    /**
     * The second argument is a constructor marker that its callers pass as null; it carries nothing.
     */
    public HttpClientConfig(Builder builder, Object marker) {
        this.baseUrl = builder.baseUrl;
        this.showHints = builder.showHints;
        this.showProgress = builder.showProgress;
        this.timeoutSeconds = builder.timeoutSeconds;
        this.verboseLogging = builder.verboseLogging;
        this.sslConfig = builder.sslConfig;
    }

    public static final class Builder {
        public String baseUrl;
        public boolean showHints;
        public boolean showProgress;
        public int timeoutSeconds;
        public boolean verboseLogging;
        public SslConfig sslConfig;
    }
}
