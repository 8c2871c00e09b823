package ixrarex.payment;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * A client web socket (RFC 6455) over a plain or TLS socket made with the OkHttpClient's timeouts
 * and TLS setup. connect opens it on its own thread: the HTTP upgrade, then the listener's onOpen,
 * then the server's frames until the socket closes. Text messages go out as masked frames.
 */
public class RealWebSocket implements WebSocket {
    /** The GUID that RFC 6455 appends to the key to make the server's accept value. */
    public static final String ACCEPT_MAGIC = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    public static final int OPCODE_CONTINUATION = 0x0;
    public static final int OPCODE_TEXT = 0x1;
    public static final int OPCODE_BINARY = 0x2;
    public static final int OPCODE_CLOSE = 0x8;
    public static final int OPCODE_PING = 0x9;
    public static final int OPCODE_PONG = 0xA;

    public final HttpUrl url;
    public final WebSocketListener listener;
    public final Random random;
    public final OkHttpClient client;
    /** The Sec-WebSocket-Key of the upgrade request: 16 random bytes in base64. */
    public final String key;

    public Socket socket;
    public OutputStream out;
    public boolean open;
    public boolean closeSent;
    public boolean failed;

    public RealWebSocket(HttpUrl url, WebSocketListener listener, Random random, OkHttpClient client) {
        this.url = url;
        this.listener = listener;
        this.random = random;
        this.client = client;
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        this.key = Base64.encodeToString(nonce, Base64.NO_WRAP);
    }

    /** Opens the socket on a new thread; the listener hears the outcome. */
    public void connect() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                runSocket();
            }
        }, "WebSocket " + url.host);
        thread.setDaemon(true);
        thread.start();
    }

    public void runSocket() {
        RawHttpResponse response = null;
        try {
            socket = openSocket();
            out = socket.getOutputStream();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            writeUpgradeRequest();
            response = readUpgradeResponse(in);
            checkUpgrade(response);
            // The handshake is bounded by the read timeout; an open socket waits for frames.
            socket.setSoTimeout(0);
            synchronized (this) {
                open = true;
            }
            listener.onOpen(this, response);
            readFrames(in);
        } catch (IOException | RuntimeException e) {
            fail(e, response);
        }
    }

    public Socket openSocket() throws IOException {
        int connectTimeout = client != null ? client.connectTimeout : 10_000;
        int readTimeout = client != null ? client.readTimeout : 10_000;
        Socket plain = new Socket();
        plain.connect(new InetSocketAddress(url.host, url.port), connectTimeout);
        plain.setSoTimeout(readTimeout);
        if (!"https".equals(url.scheme)) {
            return plain;
        }
        SSLSocketFactory factory = client != null && client.sslSocketFactory != null
                ? client.sslSocketFactory : (SSLSocketFactory) SSLSocketFactory.getDefault();
        if (client != null && client.connectionSpecs != null && !client.connectionSpecs.isEmpty()) {
            factory = new OkHttpClient.SpecSocketFactory(factory, client.connectionSpecs.get(0));
        }
        SSLSocket tls = (SSLSocket) factory.createSocket(plain, url.host, url.port, true);
        tls.startHandshake();
        if (client != null && client.hostnameVerifier != null
                && !client.hostnameVerifier.verify(url.host, tls.getSession())) {
            tls.close();
            throw new IOException("Hostname " + url.host + " not verified");
        }
        return tls;
    }

    public void writeUpgradeRequest() throws IOException {
        URI uri = URI.create(url.url);
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            path += "?" + uri.getRawQuery();
        }
        String host = url.port == HttpUrl.defaultPort(url.scheme) ? url.host : url.host + ":" + url.port;
        String request = "GET " + path + " HTTP/1.1\r\n"
                + "Host: " + host + "\r\n"
                + "Upgrade: websocket\r\n"
                + "Connection: Upgrade\r\n"
                + "Sec-WebSocket-Key: " + key + "\r\n"
                + "Sec-WebSocket-Version: 13\r\n"
                + "\r\n";
        out.write(request.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    /** The status line and the headers (names in lower case) of the server's answer. */
    public RawHttpResponse readUpgradeResponse(InputStream in) throws IOException {
        String statusLine = readLine(in);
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
        while (!(line = readLine(in)).isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.US), line.substring(colon + 1).trim());
            }
        }
        return new RawHttpResponse(code, parts.length > 2 ? parts[2] : "", headers, new byte[0]);
    }

    public void checkUpgrade(RawHttpResponse response) throws ProtocolException {
        if (response.code != 101) {
            throw new ProtocolException("Expected HTTP 101 response but was '" + response.code + " " + response.message + "'");
        }
        String upgrade = response.headers.get("upgrade");
        if (!"websocket".equalsIgnoreCase(upgrade)) {
            throw new ProtocolException("Expected 'Upgrade' header value 'websocket' but was '" + upgrade + "'");
        }
        String accept = response.headers.get("sec-websocket-accept");
        String expected = acceptValue(key);
        if (!expected.equals(accept)) {
            throw new ProtocolException("Expected 'Sec-WebSocket-Accept' header value '" + expected + "' but was '" + accept + "'");
        }
    }

    public static String acceptValue(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest((key + ACCEPT_MAGIC).getBytes(StandardCharsets.ISO_8859_1));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    /** Reads frames until the server closes; fragments of a message are joined before delivery. */
    public void readFrames(DataInputStream in) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        int messageOpcode = -1;
        while (true) {
            int b0 = in.readUnsignedByte();
            int b1 = in.readUnsignedByte();
            boolean fin = (b0 & 0x80) != 0;
            int opcode = b0 & 0x0F;
            long length = b1 & 0x7F;
            if (length == 126) {
                length = in.readUnsignedShort();
            } else if (length == 127) {
                length = in.readLong();
            }
            if (length < 0 || length > Integer.MAX_VALUE) {
                throw new ProtocolException("Frame too large: " + length);
            }
            byte[] mask = null;
            if ((b1 & 0x80) != 0) {
                mask = new byte[4];
                in.readFully(mask);
            }
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            if (mask != null) {
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
            }
            switch (opcode) {
                case OPCODE_PING:
                    writeFrame(OPCODE_PONG, payload);
                    break;
                case OPCODE_PONG:
                    break;
                case OPCODE_CLOSE: {
                    int code = payload.length >= 2 ? ((payload[0] & 0xFF) << 8) | (payload[1] & 0xFF) : 1005;
                    String reason = payload.length > 2 ? new String(payload, 2, payload.length - 2, StandardCharsets.UTF_8) : "";
                    synchronized (this) {
                        open = false;
                        if (!closeSent) {
                            closeSent = true;
                            writeFrame(OPCODE_CLOSE, closePayload(code == 1005 ? 1000 : code, null));
                        }
                    }
                    socket.close();
                    listener.onClosed(this, code, reason);
                    return;
                }
                case OPCODE_TEXT:
                case OPCODE_BINARY:
                case OPCODE_CONTINUATION:
                    if (opcode != OPCODE_CONTINUATION) {
                        message.reset();
                        messageOpcode = opcode;
                    }
                    message.write(payload);
                    if (fin) {
                        if (messageOpcode == OPCODE_TEXT) {
                            listener.onMessage(this, new String(message.toByteArray(), StandardCharsets.UTF_8));
                        }
                        message.reset();
                        messageOpcode = -1;
                    }
                    break;
                default:
                    throw new ProtocolException("Unknown opcode: " + Integer.toHexString(opcode));
            }
        }
    }

    @Override
    public synchronized boolean send(String text) {
        if (!open || closeSent) {
            return false;
        }
        try {
            writeFrame(OPCODE_TEXT, text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            fail(e, null);
            return false;
        }
    }

    @Override
    public synchronized boolean close(int code, String reason) {
        if (!open || closeSent) {
            return false;
        }
        closeSent = true;
        try {
            writeFrame(OPCODE_CLOSE, closePayload(code, reason));
            return true;
        } catch (IOException e) {
            fail(e, null);
            return false;
        }
    }

    public static byte[] closePayload(int code, String reason) {
        byte[] text = reason != null ? reason.getBytes(StandardCharsets.UTF_8) : new byte[0];
        byte[] payload = new byte[2 + text.length];
        payload[0] = (byte) (code >> 8);
        payload[1] = (byte) code;
        System.arraycopy(text, 0, payload, 2, text.length);
        return payload;
    }

    /** Writes one final frame, masked with a fresh key as a client must. */
    public synchronized void writeFrame(int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream(payload.length + 14);
        frame.write(0x80 | opcode);
        if (payload.length <= 125) {
            frame.write(0x80 | payload.length);
        } else if (payload.length <= 0xFFFF) {
            frame.write(0x80 | 126);
            frame.write(payload.length >> 8);
            frame.write(payload.length);
        } else {
            frame.write(0x80 | 127);
            long length = payload.length;
            for (int shift = 56; shift >= 0; shift -= 8) {
                frame.write((int) (length >> shift));
            }
        }
        byte[] mask = new byte[4];
        random.nextBytes(mask);
        frame.write(mask);
        for (int i = 0; i < payload.length; i++) {
            frame.write(payload[i] ^ mask[i % 4]);
        }
        out.write(frame.toByteArray());
        out.flush();
    }

    public void fail(Throwable error, RawHttpResponse response) {
        // Reported once, whether the reading thread or a send found the fault first.
        synchronized (this) {
            if (failed) {
                return;
            }
            failed = true;
            open = false;
            closeSent = true;
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
            // the socket is being dropped anyway
        }
        listener.onFailure(this, error, response);
    }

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
}
