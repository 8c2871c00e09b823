package ixrarex.payment;

/**
 * Sent to the json/RefundConfirm method; all request data comes from the context.
 */
@RequestPath("json/RefundConfirm")
public class RefundConfirmRequest extends BaseRefundRequest {
    public RefundConfirmRequest(RequestContext context) {
        super(context);
    }
}
