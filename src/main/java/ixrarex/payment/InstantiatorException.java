package ixrarex.payment;

/**
 * Unchecked failure to create an instance without calling its constructor; the reflective cause
 * is kept.
 */
public class InstantiatorException extends RuntimeException {

    public InstantiatorException(Throwable cause) {
        super(cause);
    }
}
