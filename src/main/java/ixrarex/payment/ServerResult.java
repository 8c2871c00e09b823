package ixrarex.payment;

/**
 * The outcome of a connection test as ResponseHandler2 takes it: its status, the server's message
 * and details, and the server's answer (null when there was none).
 */
public class ServerResult {
    public final AuthResult2 status;
    public final String message;
    public final String details;
    public final ConnectionPayload payload;

    public ServerResult(AuthResult2 status, String message, String details, ConnectionPayload payload) {
        this.status = status;
        this.message = message;
        this.details = details;
        this.payload = payload;
    }
}
