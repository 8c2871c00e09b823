package ixrarex.payment;

@RequestPath("json/RefundRegister")
public class RefundRegisterRequest3 extends PaymentInfo {

    public RefundRegisterRequest3(RefundRequest request) {
        super(request);
        // The payment method is always CASH and the card part always null for this request.
        OperationMode paymentMethod = OperationMode.CASH;
        TerminalInformation transactionParams = new TerminalInformation();
        transactionParams.readerNumber = request.terminalId;
        transactionParams.rtp = request.rrn;
        piData = new TransactionRequest(paymentMethod, (CardResult) null, transactionParams);
    }

}
