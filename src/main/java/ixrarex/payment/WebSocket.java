package ixrarex.payment;

/**
 * An open (or opening) web socket: text messages go out through send, and close starts the
 * closing handshake. Both answer false when the socket can no longer take them.
 */
public interface WebSocket {

    boolean send(String text);

    /** code is a close code of RFC 6455 (1000 for a normal close); reason may be null. */
    boolean close(int code, String reason);
}
