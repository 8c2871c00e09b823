/*
 * onResult casts the incoming view to PaymentView and builds a QrPaymentRequest. The terminal,
 * merchant, amount, currency, order, operation, device, batch and text data come from the
 * TransactionResponse2. The card type is fixed to DYNAMIC_QR, and the current date-time and
 * timezone offset are added. The request is then sent through the shared RequestManager.
 */
package ixrarex.payment;

/**
 * Отправляет запрос на оплату по динамическому QR.
 */
public class TerminalKeysHandler implements ResultCallback5 {
    public final TransactionResponse2 config;
    public final TransactionData5 session;

    @Override
    public void onResult(CardPaymentView task) {
        // Throws ClassCastException if the view is not a PaymentView.
        PaymentView view = (PaymentView) task;
        ResponseHandler4 processor = new ResponseHandler4<>(view, this.session, this.config, new PaymentResultConsumer(this, view));
        QrPaymentRequest.Builder builder = new QrPaymentRequest.Builder();
        builder.terminalId = this.config.terminalId;
        builder.merchantId = this.config.merchantId;
        builder.amount = this.config.amount;
        builder.currencyCode = this.config.currencyCode;
        builder.orderId = this.config.orderId;
        builder.description = this.config.description;
        builder.operationId = this.config.operationId;
        builder.deviceId = this.config.deviceId;
        // The timestamp and offset are taken at send time, not from the config.
        builder.dateTime = AppUtils.currentDateTimeStamp();
        builder.timezoneOffset = AppUtils.currentTimezoneOffset();
        builder.batchNumber = this.config.batchNumber;
        builder.cardType = PaymentType2.DYNAMIC_QR;
        // The operation code is taken from the config's operation type.
        builder.operationCode = this.config.operationType.code;
        builder.responseText = this.config.responseText;
        builder.amountInfo = this.config.amountInfo;
        QrPaymentRequest request = builder.build();
        // The response is parsed as PrintResult. RegisterResponseListener passes it to the
        // processor, which hands results to PaymentResultConsumer.
        RequestManager.instance.send(new RefundRegisterRequest5(request), PrintResult.class, new RegisterResponseListener(processor));
    }

    public TerminalKeysHandler(TransactionResponse2 configData, TransactionData5 sessionData) {
        this.config = configData;
        this.session = sessionData;
    }
}
