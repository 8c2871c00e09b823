package ixrarex.payment;

/**
 * Holds one request to send (a register request), set once at construction, as the message
 * RequestManager sends (sendNow, enqueue).
 */
public final class RequestWrapper extends BaseMessage {

    public final BaseRequest2 source;

    public RequestWrapper(BaseRequest2 source) {
        this.source = source;
    }
}
