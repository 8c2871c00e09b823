package ixrarex.payment;

/**
 * A key operation's answer that carries only its encrypted payload.
 */
public class PayloadResponse {
    public final String payload;

    public PayloadResponse(String payload) {
        this.payload = payload;
    }
}
