package ixrarex.payment;

/**
 * Parameters go unchanged to RefundRegisterRequest3. Only the endpoint differs.
 */
@RequestPath("json/ExpenseRefundRegister")
public class ExpenseRefundRegisterRequest extends RefundRegisterRequest3 {

    public ExpenseRefundRegisterRequest(final RefundRequest params) {
        super(params);
    }

}
