package ixrarex.payment;

/**
 * The monitoring reporter of one MonitoringConfig: its host is the HTTP client of the config's
 * monitoring server, which the report requests are sent through.
 */
public class RequestOwner {
    public final MonitoringConfig config;
    public final Host host;

    public RequestOwner(MonitoringConfig config) {
        this.config = config;
        this.host = new Host(config.serverUrl);
    }

    /** The monitoring server: an API client with the JSON converters, answering on the caller's thread. */
    public static final class Host {
        public final HttpClient client;

        public Host(String serverUrl) {
            HttpClient.HttpClientBuilder builder = new HttpClient.HttpClientBuilder();
            builder.baseUrl(serverUrl);
            builder.adapterFactories.add(CallAdapterFactory.create());
            builder.converterFactories.add(new ConverterFactory(null, false));
            builder.callbackExecutor(Runnable::run);
            this.client = builder.build();
        }
    }
}
