package ixrarex.payment;

/**
 * Passes a server answer through RequestManager.processSecureSession, which takes up the secure
 * session the answer may carry.
 */
public final class SecureSessionMapper implements ThrowingFunction {
    public final RequestManager manager;

    public SecureSessionMapper(RequestManager manager) {
        this.manager = manager;
    }

    @Override
    public Object apply(Object response) {
        return manager.processSecureSession((NamedContract) response);
    }
}
