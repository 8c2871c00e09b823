package ixrarex.payment;

/**
 * Holds one request to send (a register request), set once at construction, as the message
 * RequestManager sends (sendNow, enqueue): the card payment's register (PaymentRegisterSender,
 * answered by a PaymentRegisterResponse), posted to json/PaymentRegister as OnlineOperation posts
 * the cash one.
 */
@RequestPath("json/PaymentRegister")
public final class RequestWrapper extends BaseMessage {

    public final BaseRequest2 source;

    public RequestWrapper(BaseRequest2 source) {
        this.source = source;
    }
}
