/*
 * On a result, builds a RegisterOperationData from the stored transaction response plus the device
 * serial and model. It sends this as a RefundRegisterRequest that expects an OperationModel back.
 * The reply reaches a ResponseHandler4 that wraps the session, the config and a
 * ReceiptPrintHandler.
 */
package ixrarex.payment;

public class ReceiptData implements ResultCallback5<Location, PrintResult> {
    public final TransactionResponse2 config;
    public final TransactionData5 session;

    @Override
    public void onResult(Location paymentView) {
        // The Location passed in must be a PaymentView, or this cast throws ClassCastException.
        PaymentView view = (PaymentView) paymentView;
        ResponseHandler4 registerResponseHandler = new ResponseHandler4<>(paymentView, this.session, this.config,
                new ReceiptPrintHandler(this, view));

        RegisterOperationData.Builder builder = new RegisterOperationData.Builder();
        builder.operationId = this.config.operationId;
        builder.terminalId = this.config.terminalId;
        builder.authCode = this.config.authCode;
        builder.cardMask = this.config.cardMask;
        builder.cardHolderName = this.config.cardHolderName;
        builder.expiryDate = this.config.expiryDate;
        builder.amount = this.config.amount;
        builder.rrn = this.config.rrn;
        // Identifies the device from Android build properties rather than from the config.
        builder.deviceSerial = android.os.Build.SERIAL;
        builder.deviceModel = android.os.Build.MODEL;
        builder.batchNumber = this.config.batchNumber;
        // The card type is fixed to M_VISA whatever the config holds.
        builder.cardType = PaymentType2.M_VISA;
        // config.paymentMethod must be non-null here.
        builder.paymentCode = this.config.paymentMethod.code;
        builder.responseText = this.config.responseText;
        builder.amountInfo = this.config.amountInfo;

        RegisterOperationData v2OplataOperationRequest2 = builder.build();
        // The handler is built before the request is sent and is reached only through
        // RegisterResponseListener.
        RequestManager.instance.send(new RefundRegisterRequest(v2OplataOperationRequest2), OperationModel.class, new RegisterResponseListener(registerResponseHandler));


    }

    public ReceiptData(TransactionResponse2 config, TransactionData5 session) {
        this.config = config;
        this.session = session;
    }
}
