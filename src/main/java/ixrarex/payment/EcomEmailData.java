package ixrarex.payment;

/**
 * What an e-commerce payment link e-mail is sent from: the session it belongs to, the payment
 * link and the address to send it to.
 */
public class EcomEmailData {
    public final String sessionId;
    public final String sessionKey;
    public final String paymentUrl;
    public final String email;

    public EcomEmailData(String sessionId, String sessionKey, String paymentUrl, String email) {
        this.sessionId = sessionId;
        this.sessionKey = sessionKey;
        this.paymentUrl = paymentUrl;
        this.email = email;
    }
}
