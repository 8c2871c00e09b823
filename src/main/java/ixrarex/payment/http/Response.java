package ixrarex.payment.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Map;

/**
 * A server's answer to a call: the request it answers, its status code and message and its
 * headers (names in lower case). An upgrade's answer also holds the connection it came on, whose
 * streams the web socket goes on with. It stands in this package because Response in
 * ixrarex.payment is another thing.
 */
public final class Response {
    public final Request request;
    public final int code;
    public final String message;
    public final Map<String, String> headers;
    public final Socket socket;
    public final InputStream in;

    public Response(Request request, int code, String message, Map<String, String> headers, Socket socket, InputStream in) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.socket = socket;
        this.in = in;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(java.util.Locale.US));
    }

    public OutputStream out() throws IOException {
        return socket.getOutputStream();
    }

    /** Drops the connection, for an answer that is not used. */
    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // nothing more to read from it
        }
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message=" + message + ", url=" + request.url + '}';
    }
}
