package ixrarex.payment;

/**
 * Unwraps a key that was delivered wrapped (encrypted) under another key.
 */
public interface KeyUnwrapper {

    byte[] unwrap(byte[] wrappedKey) throws UnwrapException;

    /**
     * The wrapped key could not be unwrapped.
     */
    class UnwrapException extends Exception {
        public UnwrapException(String message) {
            super(message);
        }

        public UnwrapException(Throwable cause) {
            super(cause);
        }
    }
}
