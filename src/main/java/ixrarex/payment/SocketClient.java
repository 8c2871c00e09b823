package ixrarex.payment;

/**
 * Where the processing server's web socket answers, and how long a request waits there for its
 * answer, in seconds.
 */
public class SocketClient {
    public final String url;
    public final int responseTimeout;

    public SocketClient(String url, int responseTimeout) {
        this.url = url;
        this.responseTimeout = responseTimeout;
    }
}
