/*
 * Makes one blocking HTTP/1.1 request and parses the head of the answer, either on the caller's
 * thread (execute) or on a new daemon thread (enqueue) that reports to a Callback and to the
 * client's event listener. openSocket connects with the client's timeouts and, for https, puts TLS
 * on top of the connected socket. writeRequest sends the head and body, and readResponse reads the
 * status line and headers, leaving the rest of the stream in the returned Response. The socket
 * sits in a volatile field so that cancel, called from another thread, can close it.
 */
package ixrarex.payment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import ixrarex.payment.http.EventListener;
import ixrarex.payment.http.Request;
import ixrarex.payment.http.Response;

/**
 * One HTTP/1.1 exchange over a socket made with the client's timeouts and TLS setup: the request
 * line, Host and the request's headers go out, and the status line and headers come back. For a
 * web socket call (forWebSocket) the answer keeps the connection open for the socket's frames.
 */
public class RealCall {
    public final OkHttpClient client;
    public final Request request;
    public final boolean forWebSocket;
    public final EventListener eventListener;

    public volatile Socket socket;
    public volatile boolean canceled;

    public RealCall(OkHttpClient client, Request request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
        this.forWebSocket = forWebSocket;
        this.eventListener = client.eventListenerFactory.create(this);
    }

    /** Hears the outcome of an enqueued call, on the call's own thread. */
    public interface Callback {
        void onFailure(RealCall call, IOException error);

        /**
         * An IOException thrown here reaches the event listener as callFailed, but onFailure is
         * not called for it.
         */
        void onResponse(RealCall call, Response response) throws IOException;
    }

    /** Runs the call on a new thread; the callback hears its answer or its failure. */
    public void enqueue(final Callback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Events come in this order: callStart, then either callFailed with onFailure, or
                // onResponse followed by callEnd.
                eventListener.callStart(RealCall.this);
                Response response;
                try {
                    response = execute();
                } catch (IOException e) {
                    eventListener.callFailed(RealCall.this, e);
                    callback.onFailure(RealCall.this, e);
                    return;
                }
                try {
                    callback.onResponse(RealCall.this, response);
                    eventListener.callEnd(RealCall.this);
                } catch (IOException e) {
                    eventListener.callFailed(RealCall.this, e);
                }
            }
        }, "RealCall " + request.url.host);
        thread.setDaemon(true);
        thread.start();
    }

    public Response execute() throws IOException {
        if (canceled) {
            throw new IOException("Canceled");
        }
        Socket connection = openSocket();
        // The socket is stored before any I/O so that cancel can close it while the request is
        // written or the answer is awaited.
        socket = connection;
        try {
            OutputStream out = connection.getOutputStream();
            writeRequest(out);
            InputStream in = connection.getInputStream();
            Response response = readResponse(in, connection);
            // An ordinary call closes the socket here, right after the head, so the Response's
            // stream can no longer be read. A web socket call leaves the socket open for
            // RealWebSocket to take over.
            if (!forWebSocket) {
                connection.close();
            }
            return response;
        } catch (IOException | RuntimeException e) {
            connection.close();
            throw e;
        }
    }

    public Socket openSocket() throws IOException {
        HttpUrl url = request.url;
        Socket plain = new Socket();
        try {
            plain.connect(new InetSocketAddress(url.host, url.port), client.connectTimeout);
            // The read timeout is set before the TLS handshake, so a stalled handshake also times
            // out.
            plain.setSoTimeout(client.readTimeout);
            if (!"https".equals(url.scheme)) {
                return plain;
            }
            SSLSocketFactory factory = client.sslSocketFactory != null
                    ? client.sslSocketFactory : (SSLSocketFactory) SSLSocketFactory.getDefault();
            if (client.connectionSpecs != null && !client.connectionSpecs.isEmpty()) {
                factory = new OkHttpClient.SpecSocketFactory(factory, client.connectionSpecs.get(0));
            }
            // The TLS socket wraps the plain socket that is already connected, and autoClose true
            // makes closing it close the plain socket as well.
            SSLSocket tls = (SSLSocket) factory.createSocket(plain, url.host, url.port, true);
            tls.startHandshake();
            if (client.hostnameVerifier != null && !client.hostnameVerifier.verify(url.host, tls.getSession())) {
                tls.close();
                throw new IOException("Hostname " + url.host + " not verified");
            }
            return tls;
        } catch (IOException | RuntimeException e) {
            plain.close();
            throw e;
        }
    }

    public void writeRequest(OutputStream out) throws IOException {
        HttpUrl url = request.url;
        URI uri = URI.create(url.url);
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            path += "?" + uri.getRawQuery();
        }
        StringBuilder text = new StringBuilder();
        text.append(request.method).append(' ').append(path).append(" HTTP/1.1\r\n");
        // Host is added only when the request has none. The port is left out when it equals
        // HttpUrl.defaultPort for the scheme: if that is 443 for https, port 443 gives "host" and
        // port 8443 gives "host:8443".
        if (request.header("Host") == null) {
            String host = url.port == HttpUrl.defaultPort(url.scheme) ? url.host : url.host + ":" + url.port;
            text.append("Host: ").append(host).append("\r\n");
        }
        for (int i = 0; i < request.headers.size(); i++) {
            text.append(request.headers.name(i)).append(": ").append(request.headers.value(i)).append("\r\n");
        }
        if (request.body != null) {
            text.append("Content-Length: ").append(request.body.length).append("\r\n");
        }
        text.append("\r\n");
        // The head is encoded as ISO-8859-1, one byte per character, and a character outside that
        // set is written as '?'.
        out.write(text.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (request.body != null) {
            out.write(request.body);
        }
        out.flush();
    }

    /** The status line and the headers (names in lower case) of the server's answer. */
    public Response readResponse(InputStream in, Socket connection) throws IOException {
        String statusLine = readLine(in);
        // The line is split into at most three parts so the reason phrase keeps its spaces.
        // "HTTP/1.1 101 Switching Protocols" gives code 101 and message "Switching Protocols", and
        // a line with no reason gives an empty message.
        String[] parts = statusLine.split(" ", 3);
        if (parts.length < 2 || !parts[0].startsWith("HTTP/")) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        int code;
        try {
            code = Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        // Headers end at the first empty line. A line with no colon, or one that starts with a
        // colon, is skipped, and a repeated name keeps only its last value.
        while (!(line = readLine(in)).isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.US), line.substring(colon + 1).trim());
            }
        }
        return new Response(request, code, parts.length > 2 ? parts[2] : "", headers, connection, in);
    }

    /**
     * Reads one byte at a time, so nothing past the line is taken from the stream that the
     * Response keeps. Each byte becomes one char, and a CR just before the LF is dropped.
     */
    public static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                int end = line.length();
                if (end > 0 && line.charAt(end - 1) == '\r') {
                    line.setLength(end - 1);
                }
                return line.toString();
            }
            line.append((char) c);
        }
        throw new ProtocolException("Unexpected end of stream");
    }

    /** Drops the call's connection; a call not yet connected will not connect. */
    public void cancel() {
        // Closing a socket that is already stored makes a read or write blocked on it throw on the
        // call's thread, and execute or enqueue then reports that as a failure.
        canceled = true;
        Socket connection = socket;
        if (connection != null) {
            try {
                connection.close();
            } catch (IOException ignored) {
                // the call is being dropped anyway
            }
        }
    }
}
