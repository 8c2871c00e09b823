/*
 * On a result it sends an ECOM payment request through RequestManager. The event, cast to
 * PaymentView, gets a ResponseHandler4 for the reply, and the request fields are copied from the
 * config.
 */
package ixrarex.payment;

public class PaymentHandler implements ResultCallback5<Location, PrintResult> {
    public final TransactionResponse2 config;
    public final TransactionData5 repository;

    public PaymentHandler(TransactionResponse2 config, TransactionData5 repository) {
        this.config = config;
        this.repository = repository;
    }

    @Override
    public void onResult(Location event) {
        PaymentView paymentView = (PaymentView) event;
        // The response handler is built first because the adapter passed to send wraps it to
        // receive the PrintResult reply.
        ResponseHandler4 responseHandler = new ResponseHandler4<>(event, repository, config, new PaymentResultListener(this, paymentView));
        PaymentRequestData.Builder builder = new PaymentRequestData.Builder();
        builder.merchantId = this.config.merchantId;
        builder.terminalId = this.config.terminalId;
        builder.orderId = this.config.orderId;
        builder.orderDescription = this.config.orderDescription;
        builder.amount = this.config.amount;
        builder.currencyCode = this.config.currencyCode;
        builder.cardData = this.config.cardData;
        builder.sessionId = this.config.sessionId;
        // The date-time and timezone offset are taken at the moment the request is built, not from
        // the config.
        builder.dateTime = HexUtils2.currentDateTimeStamp();
        builder.timezoneOffset = HexUtils2.currentTimezoneOffset();
        builder.batchNumber = this.config.batchNumber;
        // The payment type is fixed to ECOM, while the payment system code comes from the config's
        // payment method.
        builder.paymentType = PaymentType2.ECOM;
        builder.paymentSystemCode = this.config.paymentMethod.code;
        builder.amountInfo = this.config.amountInfo;
        builder.responseText = this.config.responseText;
        PaymentRequestData businessRequest = builder.build();
        RequestManager manager = RequestManager.instance;
        RefundRegisterRequest6 request = new RefundRegisterRequest6(businessRequest);
        manager.send(request, PrintResult.class, new ResponseHandlerAdapter(responseHandler));
    }
}
