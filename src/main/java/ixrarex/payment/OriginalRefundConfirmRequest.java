/*
 * Refund-confirm request sent to json/OriginalRefundConfirm; its superclass builds the whole body.
 */
package ixrarex.payment;

@RequestPath("json/OriginalRefundConfirm")
public class OriginalRefundConfirmRequest extends RefundConfirmRequest {
   public OriginalRefundConfirmRequest(RequestContext context) {
      super(context);
   }
}
