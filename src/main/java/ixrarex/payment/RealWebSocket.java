/*
 * Runs the client side of a web socket after its HTTP upgrade: the constructor makes the handshake
 * key, checkUpgradeSuccess verifies the 101 answer, initReaderAndWriter takes over the call's
 * socket and streams, and loopReader reads frames until a close frame or a failure.
 * initReaderAndWriter must run before loopReader, send or close, since it sets the streams and the
 * open flag. Writes, and the flags open, closeSent, awaitingPong and failed, are changed under
 * this object's lock, which the reader thread, the ping task and callers share.
 */
package ixrarex.payment;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import ixrarex.payment.http.Request;
import ixrarex.payment.http.Response;
import ixrarex.payment.http.TaskRunner;

/**
 * A client web socket (RFC 6455). Its upgrade call connects and sends the upgrade request;
 * WebSocketUpgradeCallback checks the 101 answer and hands the connection over, the listener hears
 * onOpen, and the server's frames are read on the call's thread until the socket closes. Text
 * messages go out as masked frames, compressed (permessage-deflate, RFC 7692) when the server
 * agreed to it and the message is at least minimumDeflateSize bytes long.
 */
public class RealWebSocket implements WebSocket {
    /** The only protocols a web socket's upgrade call may speak. */
    public static final List<Protocol> ONLY_HTTP1 = Collections.singletonList(Protocol.HTTP_1_1);

    /** The GUID that RFC 6455 appends to the key to make the server's accept value. */
    public static final String ACCEPT_MAGIC = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    /**
     * These are the frame opcodes of RFC 6455, held in the low four bits of a frame's first byte;
     * readFrames fails the socket on any other value.
     */
    public static final int OPCODE_CONTINUATION = 0x0;
    public static final int OPCODE_TEXT = 0x1;
    public static final int OPCODE_BINARY = 0x2;
    public static final int OPCODE_CLOSE = 0x8;
    public static final int OPCODE_PING = 0x9;
    public static final int OPCODE_PONG = 0xA;

    /** The tail that a sync-flushed deflate block ends with; RFC 7692 leaves it off the wire. */
    public static final byte[] EMPTY_DEFLATE_BLOCK = {0x00, 0x00, (byte) 0xFF, (byte) 0xFF};

    public final TaskRunner taskRunner;
    /** The request the socket was opened for. */
    public final Request originalRequest;
    public final WebSocketListener listener;
    public final Random random;
    public final long pingIntervalMillis;
    /**
     * Measured in UTF-8 bytes: with a value of 1024, a 1023-byte text goes out uncompressed and a
     * 1024-byte one goes out compressed.
     */
    public final long minimumDeflateSize;
    /** The Sec-WebSocket-Key of the upgrade request: 16 random bytes in base64. */
    public final String key;
    /** The upgrade call, set before it is enqueued. */
    public RealCall call;
    /** What the server agreed to in its Sec-WebSocket-Extensions answer (null: nothing yet). */
    public Extensions extensions;

    public Socket socket;
    public DataInputStream in;
    public OutputStream out;
    /**
     * These exist only when permessage-deflate was agreed, and a null inflater makes readFrames
     * refuse compressed frames.
     */
    public Inflater inflater;
    public Deflater deflater;
    public ScheduledFuture<?> pingTask;
    public boolean awaitingPong;
    /**
     * send and close act only while this is set and no close frame has gone out.
     */
    public boolean open;
    public boolean closeSent;
    public boolean failed;

    public RealWebSocket(TaskRunner taskRunner, Request request, WebSocketListener listener, Random random,
                         long pingIntervalMillis, Extensions extensions, long minimumDeflateSize) {
        if (!"GET".equals(request.method)) {
            throw new IllegalArgumentException("Request must be GET: " + request.method);
        }
        this.taskRunner = taskRunner;
        this.originalRequest = request;
        this.listener = listener;
        this.random = random;
        this.pingIntervalMillis = pingIntervalMillis;
        this.extensions = extensions;
        this.minimumDeflateSize = minimumDeflateSize;
        // 16 random bytes encode to a 24-character base64 key with two '=' padding characters, and
        // NO_WRAP keeps it on one line for the header.
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        this.key = Base64.encodeToString(nonce, Base64.NO_WRAP);
    }

    /** The permessage-deflate parameters a server answered with. */
    public static final class Extensions {
        public boolean perMessageDeflate;
        public boolean clientNoContextTakeover;
        public boolean serverNoContextTakeover;

        /**
         * Parses a Sec-WebSocket-Extensions answer. Only permessage-deflate was offered, without
         * client_max_window_bits, so any other extension or parameter is a protocol error.
         */
        public static Extensions parse(String header) throws ProtocolException {
            Extensions result = new Extensions();
            if (header == null) {
                return result;
            }
            // Each comma-separated entry is a name followed by parameters split by ';'. For
            // example "permessage-deflate; server_no_context_takeover; server_max_window_bits=10"
            // sets perMessageDeflate and serverNoContextTakeover and accepts the window size. An
            // empty header, a second permessage-deflate or any other name throws.
            for (String extension : header.split(",")) {
                String[] parameters = extension.split(";");
                if (!"permessage-deflate".equalsIgnoreCase(parameters[0].trim()) || result.perMessageDeflate) {
                    throw new ProtocolException("Unexpected Sec-WebSocket-Extensions in response header: " + header);
                }
                result.perMessageDeflate = true;
                for (int i = 1; i < parameters.length; i++) {
                    String parameter = parameters[i].trim();
                    int equals = parameter.indexOf('=');
                    String name = (equals == -1 ? parameter : parameter.substring(0, equals)).trim();
                    if (name.equalsIgnoreCase("client_no_context_takeover")) {
                        result.clientNoContextTakeover = true;
                    } else if (name.equalsIgnoreCase("server_no_context_takeover")) {
                        result.serverNoContextTakeover = true;
                    } else if (!name.equalsIgnoreCase("server_max_window_bits")) {
                        // An inflater takes any window of 8 to 15 bits; other parameters were never offered.
                        throw new ProtocolException("Unexpected Sec-WebSocket-Extensions in response header: " + header);
                    }
                }
            }
            return result;
        }
    }

    /** The answer must be 101 with the upgrade headers and the accept value of this socket's key. */
    public void checkUpgradeSuccess(Response response) throws ProtocolException {
        if (response.code != 101) {
            throw new ProtocolException("Expected HTTP 101 response but was '" + response.code + " " + response.message + "'");
        }
        String connection = response.header("Connection");
        if (!"Upgrade".equalsIgnoreCase(connection)) {
            throw new ProtocolException("Expected 'Connection' header value 'Upgrade' but was '" + connection + "'");
        }
        String upgrade = response.header("Upgrade");
        if (!"websocket".equalsIgnoreCase(upgrade)) {
            throw new ProtocolException("Expected 'Upgrade' header value 'websocket' but was '" + upgrade + "'");
        }
        String accept = response.header("Sec-WebSocket-Accept");
        // The accept value is base64 of SHA-1(key + ACCEPT_MAGIC), which shows the server read
        // this socket's key.
        String expected = acceptValue(key);
        if (!expected.equals(accept)) {
            throw new ProtocolException("Expected 'Sec-WebSocket-Accept' header value '" + expected + "' but was '" + accept + "'");
        }
    }

    /** Takes over the upgrade's connection, with the extensions the server agreed to. */
    public void initReaderAndWriter(Response response) throws IOException {
        // The header is parsed before the lock is taken, so an unexpected extension throws before
        // any field changes.
        Extensions agreed = Extensions.parse(response.header("Sec-WebSocket-Extensions"));
        synchronized (this) {
            extensions = agreed;
            socket = response.socket;
            in = new DataInputStream(response.in);
            out = response.out();
            if (agreed.perMessageDeflate) {
                // These use raw deflate (nowrap true), without a zlib header or checksum, which is
                // the form permessage-deflate carries.
                inflater = new Inflater(true);
                deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
            }
            // The handshake is bounded by the read timeout; an open socket waits for frames.
            socket.setSoTimeout(0);
            // If a failure has already set closeSent, the socket never counts as open, so send and
            // close stay refused.
            open = !closeSent;
        }
        // writePing is handed to the task runner with pingIntervalMillis, and the future is kept
        // so that a close frame or a failure can cancel it.
        if (pingIntervalMillis > 0) {
            pingTask = taskRunner.schedule(new Runnable() {
                @Override
                public void run() {
                    writePing();
                }
            }, pingIntervalMillis);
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

    /** Reads frames until the socket closes or fails. */
    public void loopReader() {
        try {
            // readFrames returns only after a close frame. End of stream, a socket closed by
            // failWebSocket or cancel, and a protocol error all land in failWebSocket, which
            // ignores repeats.
            readFrames(in);
        } catch (IOException | RuntimeException e) {
            failWebSocket(e, null);
        } finally {
            synchronized (this) {
                if (inflater != null) {
                    inflater.end();
                }
                if (deflater != null) {
                    deflater.end();
                }
            }
        }
    }

    /** A ping that found the last one unanswered fails the socket. */
    public void writePing() {
        IOException failure = null;
        synchronized (this) {
            if (!open || closeSent || failed) {
                return;
            }
            // If awaitingPong is false, it is set, the ping is written and the method returns. If
            // the write fails, the flag is cleared and the socket fails with that error. If the
            // flag is still set from the last ping, the socket fails with a timeout that names
            // pingIntervalMillis.
            if (!awaitingPong) {
                awaitingPong = true;
                try {
                    writeFrame(OPCODE_PING, new byte[0]);
                } catch (IOException e) {
                    // reported below, outside the lock
                    failure = e;
                    awaitingPong = false;
                }
                if (awaitingPong) {
                    return;
                }
            }
        }
        failWebSocket(failure != null ? failure : new SocketTimeoutException("sent ping but didn't receive pong within "
                + pingIntervalMillis + "ms"), null);
    }

    /** Reads frames until the server closes; fragments of a message are joined before delivery. */
    public void readFrames(DataInputStream in) throws IOException {
        // message collects the payloads of a fragmented message. messageOpcode -1 means no message
        // is in progress, and messageCompressed holds the rsv1 flag of the first frame.
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        int messageOpcode = -1;
        boolean messageCompressed = false;
        while (true) {
            int b0 = in.readUnsignedByte();
            int b1 = in.readUnsignedByte();
            // In the first byte FIN is 0x80, RSV1 is 0x40 and the opcode is the low four bits, so
            // 0xC1 is a final compressed text frame.
            boolean fin = (b0 & 0x80) != 0;
            boolean rsv1 = (b0 & 0x40) != 0;
            int opcode = b0 & 0x0F;
            // RSV1 marks compression. It is valid only when deflate was agreed and only on the
            // first text or binary frame of a message; on a continuation or control frame it is an
            // error.
            if (rsv1 && (inflater == null || opcode != OPCODE_TEXT && opcode != OPCODE_BINARY)) {
                throw new ProtocolException("Unexpected rsv1 flag");
            }
            // The low seven bits hold the length, or 126 for a 16-bit length that follows, or 127
            // for a 64-bit one. For example, b1 0x7E followed by 0x01 0x2C gives 300.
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
            // Servers normally send unmasked frames, but a masked one is still unmasked here with
            // mask[i % 4].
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
                    // A pong echoes the ping's payload, unless a close frame has already gone out.
                    synchronized (this) {
                        if (!closeSent) {
                            writeFrame(OPCODE_PONG, payload);
                        }
                    }
                    break;
                case OPCODE_PONG:
                    synchronized (this) {
                        awaitingPong = false;
                    }
                    break;
                case OPCODE_CLOSE: {
                    // The close code is the first two bytes of the payload, big-endian, so 0x03
                    // 0xE8 gives 1000. A payload shorter than two bytes reads as 1005 (no status
                    // received), and anything after the code is the UTF-8 reason.
                    int code = payload.length >= 2 ? ((payload[0] & 0xFF) << 8) | (payload[1] & 0xFF) : 1005;
                    String reason = payload.length > 2 ? new String(payload, 2, payload.length - 2, StandardCharsets.UTF_8) : "";
                    synchronized (this) {
                        open = false;
                        if (!closeSent) {
                            closeSent = true;
                            // The reply echoes the server's code, except 1005, which RFC 6455
                            // forbids on the wire, so 1000 is sent in its place.
                            writeFrame(OPCODE_CLOSE, closePayload(code == 1005 ? 1000 : code, null));
                        }
                    }
                    if (pingTask != null) {
                        pingTask.cancel(false);
                    }
                    // The socket closes whether or not this side sent its close first, and the
                    // listener hears the server's code, 1005 included. Returning ends loopReader
                    // without a failure.
                    socket.close();
                    listener.onClosed(this, code, reason);
                    return;
                }
                case OPCODE_TEXT:
                case OPCODE_BINARY:
                case OPCODE_CONTINUATION:
                    // A text or binary frame starts a new message and drops any fragments buffered
                    // before it, while a continuation frame appends to the current message.
                    if (opcode != OPCODE_CONTINUATION) {
                        message.reset();
                        messageOpcode = opcode;
                        messageCompressed = rsv1;
                    }
                    message.write(payload);
                    if (fin) {
                        byte[] data = message.toByteArray();
                        if (messageCompressed) {
                            data = inflate(data);
                        }
                        // Only text reaches the listener; a completed binary message is read and
                        // then dropped.
                        if (messageOpcode == OPCODE_TEXT) {
                            listener.onMessage(this, new String(data, StandardCharsets.UTF_8));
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

    public byte[] inflate(byte[] data) throws IOException {
        // The sender left off the 00 00 FF FF tail of its sync flush, so it is fed back after the
        // data to let the inflater emit the rest of the block.
        inflater.setInput(data);
        ByteArrayOutputStream result = new ByteArrayOutputStream(data.length * 2);
        byte[] buffer = new byte[8192];
        try {
            inflateAll(buffer, result);
            inflater.setInput(EMPTY_DEFLATE_BLOCK);
            inflateAll(buffer, result);
        } catch (DataFormatException e) {
            throw new ProtocolException("Bad compressed message: " + e.getMessage());
        }
        // With server_no_context_takeover each message starts with a fresh dictionary; otherwise
        // the window carries over into the next message.
        if (extensions.serverNoContextTakeover) {
            inflater.reset();
        }
        return result.toByteArray();
    }

    public void inflateAll(byte[] buffer, ByteArrayOutputStream result) throws DataFormatException {
        int count;
        while ((count = inflater.inflate(buffer)) > 0) {
            result.write(buffer, 0, count);
        }
    }

    public byte[] deflate(byte[] data) {
        deflater.setInput(data);
        ByteArrayOutputStream result = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[8192];
        int count;
        do {
            // SYNC_FLUSH ends the output on a byte boundary. A buffer filled to its last byte may
            // mean more output is pending, so the loop runs until a call returns fewer than 8192
            // bytes.
            count = deflater.deflate(buffer, 0, buffer.length, Deflater.SYNC_FLUSH);
            result.write(buffer, 0, count);
        } while (count == buffer.length);
        // With client_no_context_takeover the dictionary is dropped after each message, because
        // the server then inflates each message fresh.
        if (extensions.clientNoContextTakeover) {
            deflater.reset();
        }
        byte[] compressed = result.toByteArray();
        int end = compressed.length;
        // The trailing 00 00 FF FF of the sync flush is cut off, so 12 compressed bytes that end
        // in it go out as 8.
        if (end >= 4 && compressed[end - 4] == 0 && compressed[end - 3] == 0
                && compressed[end - 2] == (byte) 0xFF && compressed[end - 1] == (byte) 0xFF) {
            end -= 4;
        }
        byte[] trimmed = new byte[end];
        System.arraycopy(compressed, 0, trimmed, 0, end);
        return trimmed;
    }

    @Override
    public synchronized boolean send(String text) {
        if (!open || closeSent) {
            return false;
        }
        try {
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            if (deflater != null && data.length >= minimumDeflateSize) {
                // 0x40 sets rsv1 next to the text opcode, giving 0x41, which goes out as the first
                // byte 0xC1.
                writeFrame(OPCODE_TEXT | 0x40, deflate(data));
            } else {
                writeFrame(OPCODE_TEXT, data);
            }
            return true;
        } catch (IOException e) {
            failWebSocket(e, null);
            return false;
        }
    }

    @Override
    public synchronized boolean close(int code, String reason) {
        if (!open || closeSent) {
            return false;
        }
        // closeSent is set before writing, so a failed write still blocks another close and any
        // send. The socket stays open until the server's close frame arrives in readFrames.
        closeSent = true;
        try {
            writeFrame(OPCODE_CLOSE, closePayload(code, reason));
            return true;
        } catch (IOException e) {
            failWebSocket(e, null);
            return false;
        }
    }

    public static byte[] closePayload(int code, String reason) {
        byte[] text = reason != null ? reason.getBytes(StandardCharsets.UTF_8) : new byte[0];
        byte[] payload = new byte[2 + text.length];
        // The payload is two big-endian code bytes followed by the UTF-8 reason: code 1000 with
        // reason "bye" gives 03 E8 62 79 65, and a null reason gives just two bytes.
        payload[0] = (byte) (code >> 8);
        payload[1] = (byte) code;
        System.arraycopy(text, 0, payload, 2, text.length);
        return payload;
    }

    /**
     * Writes one final frame, masked with a fresh key as a client must. The first byte's low bits
     * are the opcode and, for a compressed message, the rsv1 flag (0x40).
     */
    public synchronized void writeFrame(int opcode, byte[] payload) throws IOException {
        // The 14 spare bytes cover the largest header: 2 fixed bytes, 8 length bytes and a 4-byte
        // mask.
        ByteArrayOutputStream frame = new ByteArrayOutputStream(payload.length + 14);
        frame.write(0x80 | opcode);
        // Lengths up to 125 sit in the second byte, lengths up to 65535 follow 126 as two bytes,
        // and larger ones follow 127 as eight bytes. The 0x80 on the second byte marks the frame
        // as masked, and write(int) keeps only the low 8 bits of each shifted value.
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
        // The whole frame is written in one call and then flushed, so frames from different
        // threads, which all hold this lock, do not interleave.
        out.write(frame.toByteArray());
        out.flush();
    }

    /** Drops the socket and tells the listener, once, whatever found the fault first. */
    public void failWebSocket(Exception error, Response response) {
        synchronized (this) {
            if (failed) {
                return;
            }
            failed = true;
            open = false;
            closeSent = true;
        }
        if (pingTask != null) {
            pingTask.cancel(false);
        }
        // Canceling the upgrade call stops it from connecting if execute has not yet reached its
        // canceled check, and closes the call's socket if one is stored.
        if (call != null) {
            call.cancel();
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
            // the socket is being dropped anyway
        }
        // The listener is told last, after the ping task, the call and the socket have been
        // stopped.
        listener.onFailure(this, error, response);
    }
}
