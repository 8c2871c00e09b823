package ixrarex.payment;

/**
 * The RTP request PaymentRequestAction sends: the partner id and the parameters (the connector's
 * encoded secret). Its answer is an RtpResponse; RtpRequest is the name of that answer's outcome.
 */
public class RtpMessage extends BaseMessage {
    public final String partnerId;
    public final String params;

    public RtpMessage(String partnerId, String params) {
        this.partnerId = partnerId;
        this.params = params;
    }
}
