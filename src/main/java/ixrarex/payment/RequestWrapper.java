package ixrarex.payment;

/**
 * Holds one request to send (a register request), set once at construction.
 */
public final class RequestWrapper {

    public final BaseRequest2 source;

    public RequestWrapper(BaseRequest2 source) {
        this.source = source;
    }
}
