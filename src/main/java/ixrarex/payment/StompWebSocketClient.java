package ixrarex.payment;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * WebSocket client that speaks STOMP. It sends a CONNECT frame when the socket opens and SEND
 * frames through send().
 */
public class StompWebSocketClient extends WebSocketListener {
    public final WebSocket session;

    public BaseScreen listener;

    public Map<Integer, TransactionInfo8> transactions = new HashMap<>();

    public boolean connected;

    /**
     * Only starts the handshake. The socket opens on its own thread, so it opens later through
     * onOpen.
     */
    public StompWebSocketClient(SslConfig settings, int hashCode, String url) {
        OkHttpClient okHttpClient = new ClientFactory(settings, hashCode).create();
        // Схема ws/wss заменяется на http/https, чтобы адрес можно было разобрать как HTTP
        String httpUrl = url;
        // The scheme check ignores case, so "WS:" and "Wss:" are rewritten too. Any other scheme
        // is passed on unchanged.
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            httpUrl = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            httpUrl = "https:" + url.substring(4);
        }
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.d(null, httpUrl);
        HttpUrl parsedUrl = urlBuilder.a();
        // The socket takes the client's timeouts and TLS setup; the upgrade request (RFC 6455,
        // version 13) is sent once it is connected.
        RealWebSocket session = new RealWebSocket(parsedUrl, this, new Random(), okHttpClient);
        session.connect();
        this.session = session;
    }

    @Override
    public void onOpen(WebSocket webSocket, RawHttpResponse response) {
        String host = ((RealWebSocket) webSocket).url.host;
        // CONNECT is sent only while connected is false. This method never sets the flag itself.
        if (!this.connected) {
            if (this.listener != null) {
                AppLogger.log("Connecting to the websocket...");
            }
            Map<String, String> headers = new HashMap<>();
            // STOMP 1.2 requires both accept-version and host on a CONNECT frame.
            headers.put("accept-version", "1.2");
            headers.put("host", host);
            ResponseMessage message = new ResponseMessage(StompCommand.CONNECT, headers, null);
            session.send(message.toString());
        }
    }

    /**
     * Sends a frame with only a destination header. It does not check connected first.
     */
    public void send(String destination, String body) {
        Map<String, String> headers = new HashMap<>();
        headers.put("destination", destination);
        ResponseMessage message = new ResponseMessage(StompCommand.SEND, headers, body);
        session.send(message.toString());
    }
}
