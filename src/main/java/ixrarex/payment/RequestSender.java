package ixrarex.payment;

/**
 * Sends monitoring reports: the API service of the monitoring server's client.
 */
public class RequestSender {
    public final HttpClient client;
    public final ApiService api;

    public RequestSender(HttpClient client) {
        this.client = client;
        this.api = client.create(ApiService.class);
    }
}
