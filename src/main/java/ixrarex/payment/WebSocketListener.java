package ixrarex.payment;

import ixrarex.payment.http.Response;

/**
 * Hears what happens on a web socket. Every callback does nothing unless a subclass overrides it.
 */
public abstract class WebSocketListener {

    /** The server accepted the upgrade; response is its answer to the handshake. */
    public void onOpen(WebSocket webSocket, Response response) {
    }

    /** A text message came from the server. */
    public void onMessage(WebSocket webSocket, String text) {
    }

    /** Both sides have closed the socket. */
    public void onClosed(WebSocket webSocket, int code, String reason) {
    }

    /** The socket failed: the handshake was refused (response is then the answer) or the connection broke. */
    public void onFailure(WebSocket webSocket, Throwable error, Response response) {
    }
}
