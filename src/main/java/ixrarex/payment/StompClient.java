package ixrarex.payment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK core's STOMP client: one websocket session per request id, opened while a request that
 * asks for server pushes runs. Replies to the server's commands go out as JSON on the session of
 * the request they belong to.
 */
public class StompClient {

    public final boolean enabled;
    public final String baseUrl;
    /** The HTTP setup the websocket sessions connect with. */
    public final SslConfig transport;
    public final int timeoutSeconds;
    public final Map<Integer, StompWebSocketClient> sessions = new HashMap<>();
    public final Gson gson = new JsonBuilder().applyDefaults().create();

    public StompClient(boolean enabled, String baseUrl, SslConfig transport, int timeoutSeconds) {
        this.enabled = enabled;
        this.baseUrl = baseUrl;
        this.transport = transport;
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * The open session of that request id; asking for one that is not open throws.
     */
    public synchronized StompWebSocketClient sessionFor(Integer id) {
        StompWebSocketClient session = sessions.get(id);
        if (session == null) {
            throw new IllegalStateException("No websocket session with id " + id);
        }
        return session;
    }

    public void send(String destination, CommandResponse response, int sessionId) {
        sessionFor(sessionId).send(destination, gson.toJson(response));
    }
}
