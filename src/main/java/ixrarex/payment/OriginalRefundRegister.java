/*
 * Refund register request tagged with the json/OriginalRefundRegister path; it adds nothing else.
 */
package ixrarex.payment;

@RequestPath("json/OriginalRefundRegister")
public class OriginalRefundRegister extends RefundRegisterRequest2 {
    public OriginalRefundRegister(RefundOperationData request) {
        super(request);
    }
}
