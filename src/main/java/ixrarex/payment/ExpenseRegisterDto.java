/*
 * Online operation built from a PaymentRequest4 and sent to the json/ExpenseRegister path.
 */
package ixrarex.payment;

@RequestPath("json/ExpenseRegister")
public class ExpenseRegisterDto extends OnlineOperation {

    public ExpenseRegisterDto(PaymentRequest4 request) {
        super(request);
    }
}
