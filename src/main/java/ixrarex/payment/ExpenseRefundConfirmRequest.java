/*
 * Refund request bound to the json/ExpenseRefundConfirm path; all of its behaviour comes from
 * BaseRefundRequest.
 */
package ixrarex.payment;

@RequestPath("json/ExpenseRefundConfirm")
public class ExpenseRefundConfirmRequest extends BaseRefundRequest {
    public ExpenseRefundConfirmRequest(RequestContext requestContext) {
        super(requestContext);
    }
}
