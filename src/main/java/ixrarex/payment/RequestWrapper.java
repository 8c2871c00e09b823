package ixrarex.payment;

/**
 * Holds one request source, set once at construction.
 */
public final class RequestWrapper {

    public final RequestSource source;

    public RequestWrapper(RequestSource source) {
        this.source = source;
    }
}
