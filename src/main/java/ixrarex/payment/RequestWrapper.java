package ixrarex.payment;

/**
 * Holds one request source, set once at construction.
 */
public final class RequestWrapper {

    public final ProcessingSettings source;

    public RequestWrapper(ProcessingSettings source) {
        this.source = source;
    }
}
