/*
 * A refund registration request for the json/RefundRegister path. It carries a dynamic QR
 * transaction with no card details, whose QR data holds the refund's info, amount value and QR id.
 */
package ixrarex.payment;

@RequestPath("json/RefundRegister")
public class RefundRegisterRequest5 extends PaymentInfo {
    public RefundRegisterRequest5(RefundRegisterFields refundRegisterFields1) {
        super(refundRegisterFields1);
        OperationMode idType = OperationMode.DYNAMIC_QR;

        QrcData.Builder extraData = new QrcData.Builder();
        extraData.info = refundRegisterFields1.info;
        extraData.amount = refundRegisterFields1.amount.value;
        extraData.qrcId = refundRegisterFields1.qrcId;

        QrcData qrc = extraData.build();

        piData = new TransactionRequest(idType, (CardDetails) null, qrc);
    }
}
