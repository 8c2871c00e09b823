package ixrarex.payment;

/**
 * Parameters go unchanged to ExpenseRequest. Only the endpoint differs.
 */
@RequestPath("json/ExpenseRefundRegister")
public class ExpenseRefundRegisterRequest extends ExpenseRequest {

    public ExpenseRefundRegisterRequest(final ExpenseParams params) {
        super(params);
    }

}
