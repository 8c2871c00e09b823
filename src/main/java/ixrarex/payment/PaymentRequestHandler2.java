/*
 * When a Location result arrives, builds a cash RefundRequest from the stored operation. It copies
 * the operation's identifying, card and amount fields, stamps the request with the current local
 * date-time and timezone offset, and sends it through the shared RequestManager. The response goes
 * to a RegisterResponseListener that wraps a ResponseHandler4 built from the same location, card
 * reader and operation.
 */
package ixrarex.payment;

public class PaymentRequestHandler2 implements ResultCallback5<Location, SessionBase> {
    public final TransactionResponse2 operation;
    public final TransactionData5 cardReader;

    public PaymentRequestHandler2(TransactionResponse2 operation, TransactionData5 cardReader) {
        this.operation = operation;
        this.cardReader = cardReader;
    }

    @Override
    public void onResult(Location ledgerRequester) {
        ResponseHandler4 responseHandler = new ResponseHandler4(ledgerRequester, cardReader, operation, NoOpConsumer3.INSTANCE);
        final RefundRequest.Builder requestBuilder = new RefundRequest.Builder();



        requestBuilder.terminalId = operation.terminalId;
        requestBuilder.merchantId = operation.merchantId;
        requestBuilder.transactionDate = operation.transactionDate;
        requestBuilder.transactionTime = operation.transactionTime;
        requestBuilder.stan = operation.stan;
        requestBuilder.rrn = operation.rrn;

        requestBuilder.currency = operation.currency;
        requestBuilder.cardNumber = operation.cardNumber;
        requestBuilder.localDateTime = HexUtils2.currentDateTimeStamp();
        requestBuilder.timezoneOffset = HexUtils2.currentTimezoneOffset();
        requestBuilder.batchNumber = operation.batchNumber;
        // The payment type is always CASH, whatever the original operation used.
        requestBuilder.paymentType = PaymentType2.CASH;
        requestBuilder.cardHolder = operation.cardHolder;
        requestBuilder.amountInfo = operation.amountInfo;
        requestBuilder.responseText = operation.responseText;

        final RefundRequest build = requestBuilder.build();
        // An operation type with ordinal 4 is sent as an ExpenseRefundRegisterRequest and every
        // other type as a RefundRegisterRequest3; both expect a PrintResult.
        RequestManager.instance.send(this.operation.operationType.ordinal() != 4 ? new RefundRegisterRequest3(build) : new ExpenseRefundRegisterRequest(build), PrintResult.class, new RegisterResponseListener(responseHandler));
    }
}
