/*
 * Opens a WebSocket to a ws or wss address over a client built from SSL settings, then speaks
 * STOMP over it. The constructor rewrites the scheme to http or https and builds a GET request. It
 * then copies the base client's settings into a new client limited to the protocol list from
 * ONLY_HTTP1, and enqueues an upgrade request whose response goes to the upgrade callback. When
 * the socket opens, a CONNECT frame is sent unless the client is already marked connected; send()
 * publishes SEND frames to a destination.
 */
package ixrarex.payment;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import ixrarex.payment.http.EventListener;
import ixrarex.payment.http.Request;
import ixrarex.payment.http.Response;
import ixrarex.payment.http.TaskRunner;

public class StompWebSocketClient extends WebSocketListener {
    public final WebSocket session;

    /**
     * Checked only in onOpen, to decide whether the connecting message is logged.
     */
    public BaseScreen listener;

    public Map<Integer, TransactionInfo8> transactions = new HashMap<>();

    /**
     * When true, onOpen sends no CONNECT frame.
     */
    public boolean connected;

    public StompWebSocketClient(SslConfig settings, int hashCode, String url) {
        // Base client built from the settings and the hash code; its settings are copied below.
        OkHttpClient okHttpClient = new ClientFactory(settings, hashCode).create();
        Map<Class<?>, Object> tags = new LinkedHashMap<>();
        Headers.Builder builder = new Headers.Builder();
        // Схема ws/wss заменяется на http/https, чтобы адрес можно было разобрать как HTTP
        String httpUrl = url;
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            httpUrl = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            httpUrl = "https:" + url.substring(4);
        }
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.parse(null, httpUrl);
        HttpUrl parsedUrl = urlBuilder.build();
        Headers headers = builder.build();
        Map<Class<?>, Object> immutableTags;
        // tags is new and empty here, so the request gets the empty map.
        if (tags.isEmpty()) {
            immutableTags = Collections.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        Request request = new Request(parsedUrl, "GET", headers, null, immutableTags);
        // The socket takes the base client's ping interval and compression threshold; the upgrade
        // call is attached to it below.
        RealWebSocket session = new RealWebSocket(TaskRunner.INSTANCE, request, this, new Random(),
                okHttpClient.pingIntervalMillis, null, okHttpClient.minWebSocketMessageToCompress);
        // The upgrade request sets the extensions header itself, so a request that already carries
        // it fails the socket instead of connecting.
        if (session.originalRequest.header("Sec-WebSocket-Extensions") != null) {
            session.failWebSocket(new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null);
        } else {
            // Копия настроек клиента для соединения WebSocket
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Starts from a copy of every base client setting, so the new client shares the base
            // client's dispatcher and connection pool.
            clientBuilder.dispatcher = okHttpClient.dispatcher;
            clientBuilder.connectionPool = okHttpClient.connectionPool;
            clientBuilder.interceptors.addAll(okHttpClient.interceptors);
            clientBuilder.networkInterceptors.addAll(okHttpClient.networkInterceptors);
            clientBuilder.eventListenerFactory = okHttpClient.eventListenerFactory;
            clientBuilder.retryOnConnectionFailure = okHttpClient.retryOnConnectionFailure;
            clientBuilder.authenticator = okHttpClient.authenticator;
            clientBuilder.followRedirects = okHttpClient.followRedirects;
            clientBuilder.followSslRedirects = okHttpClient.followSslRedirects;
            clientBuilder.cookieJar = okHttpClient.cookieJar;
            clientBuilder.cache = okHttpClient.cache;
            clientBuilder.dns = okHttpClient.dns;
            clientBuilder.proxy = okHttpClient.proxy;
            clientBuilder.proxySelector = okHttpClient.proxySelector;
            clientBuilder.proxyAuthenticator = okHttpClient.proxyAuthenticator;
            clientBuilder.sslSocketFactory = okHttpClient.sslSocketFactory;
            clientBuilder.trustManager = okHttpClient.trustManager;
            clientBuilder.connectionSpecs = okHttpClient.connectionSpecs;
            clientBuilder.protocols = okHttpClient.protocols;
            clientBuilder.hostnameVerifier = okHttpClient.hostnameVerifier;
            clientBuilder.certificatePinner = okHttpClient.certificatePinner;
            clientBuilder.certificateChainCleaner = okHttpClient.certificateChainCleaner;
            clientBuilder.callTimeout = okHttpClient.callTimeoutMillis;
            clientBuilder.connectTimeout = okHttpClient.connectTimeout;
            clientBuilder.readTimeout = okHttpClient.readTimeout;
            clientBuilder.writeTimeout = okHttpClient.writeTimeout;
            clientBuilder.pingInterval = okHttpClient.pingIntervalMillis;
            clientBuilder.minWebSocketMessageToCompress = okHttpClient.minWebSocketMessageToCompress;
            clientBuilder.routeDatabase = okHttpClient.routeDatabase;
            EventListener eventListener = EventListener.NONE;
            // Replaces the copied listener factory, so the upgrade call reports no events.
            clientBuilder.eventListenerFactory = call -> eventListener;
            ArrayList<Protocol> protocols = new ArrayList<>(RealWebSocket.ONLY_HTTP1);
            Protocol priorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE;
            // These checks throw IllegalArgumentException for lists with neither h2 prior
            // knowledge nor HTTP/1.1, prior knowledge mixed with other protocols, HTTP/1.0, or
            // null.
            if (!protocols.contains(priorKnowledge) && !protocols.contains(Protocol.HTTP_1_1)) {
                throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + protocols);
            }
            if (protocols.contains(priorKnowledge) && protocols.size() > 1) {
                throw new IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: " + protocols);
            }
            if (protocols.contains(Protocol.HTTP_1_0)) {
                throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocols);
            }
            if (protocols.contains(null)) {
                throw new IllegalArgumentException("protocols must not contain null");
            }
            // SPDY_3 is dropped before the list is compared and stored.
            protocols.remove(Protocol.SPDY_3);
            // routeDatabase is cleared only when the protocol list differs from the one copied from
            // the original client.
            if (!Objects.equals(protocols, clientBuilder.protocols)) {
                clientBuilder.routeDatabase = null;
            }
            // Stored read-only, so the built client's protocol list cannot change later.
            clientBuilder.protocols = Collections.unmodifiableList(protocols);
            OkHttpClient client = new OkHttpClient(clientBuilder);
            // Запрос на переход на протокол WebSocket
            Request.Builder requestBuilder = new Request.Builder(session.originalRequest);
            // Handshake headers: the socket's key, protocol version 13 and a request for
            // per-message deflate compression.
            requestBuilder.header("Upgrade", "websocket");
            requestBuilder.header("Connection", "Upgrade");
            requestBuilder.header("Sec-WebSocket-Key", session.key);
            requestBuilder.header("Sec-WebSocket-Version", "13");
            requestBuilder.header("Sec-WebSocket-Extensions", "permessage-deflate");
            Request upgradeRequest = requestBuilder.build();
            RealCall call = new RealCall(client, upgradeRequest, true);
            // The session holds the call before it is enqueued; the upgrade callback receives the
            // response asynchronously.
            session.call = call;
            call.enqueue(new WebSocketUpgradeCallback(session, upgradeRequest));
        }
        // Assigned in both branches, so even a failed socket is kept.
        this.session = session;
    }

    /**
     * Unless already connected, sends a STOMP CONNECT frame accepting version 1.2, with the host
     * from the request URL; the socket must be a RealWebSocket or the cast fails.
     */
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Request request = ((RealWebSocket) webSocket).originalRequest;
        String host = request.url.host;
        if (!this.connected) {
            if (this.listener != null) {
                AppLogger.log("Connecting to the websocket...");
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("accept-version", "1.2");
            headers.put("host", host);
            session.send(new ResponseMessage(StompCommand.CONNECT, headers, null).toString());
        }
    }

    /**
     * Sends a STOMP SEND frame with a single destination header and the given body.
     */
    public void send(String destination, String body) {
        Map<String, String> headers = new HashMap<>();
        headers.put("destination", destination);
        session.send(new ResponseMessage(StompCommand.SEND, headers, body).toString());
    }
}
