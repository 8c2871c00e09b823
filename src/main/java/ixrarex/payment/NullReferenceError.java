package ixrarex.payment;

/**
 * <p>Exception to be thrown to represent a null reference.
 */
public class NullReferenceError extends NullPointerException {

    /**
     * Subclasses NullPointerException, so existing catches of that type also catch this.
     */
    public NullReferenceError() {
        super();
    }

    public NullReferenceError(String message) {
        super(message);
    }
}
