/*
 * Builds the refund-register request. It copies the terminal id and bank data from the refund
 * request into transaction params, then sets piData to a CASH transaction with no payment details.
 */
package ixrarex.payment;

@RequestPath("json/RefundRegister")
public class RefundRegisterRequest3 extends PaymentInfo {

    public RefundRegisterRequest3(RefundRequest request) {
        super(request);
        OperationMode paymentMethod = OperationMode.CASH;
        TransactionParams.Builder builder = new TransactionParams.Builder();
        builder.terminalId = request.terminalId;
        builder.bankData = request.bankData;
        TransactionParams transactionParams = builder.build();
        piData = new TransactionRequest(paymentMethod, (PaymentDetails) null, transactionParams);
    }

}
