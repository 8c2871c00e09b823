package ixrarex.payment;

@RequestPath("json/RefundRegister")
public class RefundRegisterRequest3 extends PaymentInfo {

    public RefundRegisterRequest3(RefundRequest request) {
        super(request);
        // The payment method is always CASH and the payment details always null for this request.
        PaymentMethod paymentMethod = PaymentMethod.CASH;
        TransactionParams.Builder builder = new TransactionParams.Builder();
        builder.terminalId = request.terminalId;
        builder.bankData = request.bankData;
        // request.order must be non-null, or this throws NullPointerException.
        builder.orderInfo = request.order.info;
        TransactionParams transactionParams = builder.build();
        piData = new TransactionRequest(paymentMethod, (PaymentDetails) null, transactionParams);
    }

}
