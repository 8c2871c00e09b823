package ixrarex.payment;

@RequestPath(value = "json/RefundStatus")
public class RefundStatusRequest extends BaseStatusRequest {
    public RefundStatusRequest(MessageData messageData) {
        super(messageData);
        // Set after super(), so the base constructor cannot overwrite it.
        repeatable = true;
    }
}
