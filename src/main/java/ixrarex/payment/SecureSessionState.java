package ixrarex.payment;

/**
 * The secure session the processing server opened (RequestManager.processSecureSession): its id
 * and key. reset forgets both.
 */
public class SecureSessionState {
    public Integer sessionId;
    public byte[] sessionKey;

    public synchronized void reset() {
        sessionId = null;
        sessionKey = null;
    }
}
