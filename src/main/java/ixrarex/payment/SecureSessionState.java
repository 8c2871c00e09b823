package ixrarex.payment;

/**
 * The secure session the processing server opened (RequestManager.processSecureSession): its id
 * and key. reset forgets both. The device token, which encrypted device requests carry, is the
 * one the key exchange gave and outlives the sessions.
 */
public class SecureSessionState {
    public Integer sessionId;
    public byte[] sessionKey;
    public String deviceToken;

    public synchronized void reset() {
        sessionId = null;
        sessionKey = null;
    }
}
