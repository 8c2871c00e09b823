/*
 * Turns a transaction view result into a payment-register request. onResult copies the
 * transaction's amount, card, authorization, surcharge and item data into a PaymentRegisterRequest
 * marked unconfirmed, pairs it with a PaymentRegisterHandler that receives the response, and
 * passes both to the shared RequestManager. The request is sent at once while the client is
 * connected, otherwise queued, and that choice is made under the manager's lock.
 */
package ixrarex.payment;

public class PaymentRegisterSender implements ResultCallback5<TransactionView, SessionBase>
{
    public final TransactionResponse2 transaction;
    public final TransactionData5 session;
    public final DisconnectHelper view;
    public final ReceiptHeader callback;


    @Override
    public void onResult(TransactionView location)
    {
	    // location must be a PaymentRegisterView; any other type throws ClassCastException.
	    PaymentRegisterView paymentRequest = (PaymentRegisterView) location;

	    PaymentRegisterRequest.Builder builder = new PaymentRegisterRequest.Builder();
	    builder.cashback = transaction.cashback;
	    builder.requestId = transaction.requestId;
	    builder.merchantId = transaction.merchantId;
	    builder.cardSchemeCode = transaction.cardSchemeCode;
	    builder.cardSchemeTitle = transaction.cardSchemeTitle;
	    builder.amount = transaction.amount;
	    builder.pinRequired = transaction.isPinRequired();
	    builder.cardNumber = transaction.cardNumber;
	    builder.currency = transaction.currency;
	    builder.cardMask = transaction.cardMask;
	    builder.paymentSystem = transaction.paymentSystem;
	    builder.authCode = transaction.authCode;
	    builder.cardSequence = transaction.cardSequence;
	    // The card holder is serialized to JSON; the cast assumes toJson returns a String.
	    builder.cardHolderJson = (String) new JsonConverter().toJson(transaction.cardHolder);
	    builder.bonusAmount = transaction.bonusAmount;
	    // The PAN is masked by HexUtils2.maskPan before it goes into the request.
	    builder.maskedPan = HexUtils2.maskPan(transaction.pan);
	    builder.applicationId = transaction.applicationId;
	    builder.approvalCode = transaction.approvalCode;
	    builder.authorizationId = transaction.authorizationId;
	    // When there is no card holder, verified stays null rather than false.
	    builder.verified = (transaction.cardHolder != null) ? Boolean.valueOf(transaction.cardHolder.isVerified()) : null;
	    builder.transactionDate = transaction.transactionDate;
	    builder.transactionTime = transaction.transactionTime;
	    builder.currentDateTimeStamp = HexUtils2.currentDateTimeStamp();
	    builder.currentTimezoneOffset = HexUtils2.currentTimezoneOffset();
	    builder.paymentMethodCode = (transaction.paymentMethod != null) ? transaction.paymentMethod.code : null;
	    builder.cardType = PaymentType2.CARD;
	    builder.rrn = transaction.rrn;
	    builder.responseText = transaction.responseText;
	    builder.readerModel = transaction.amountInfo;
	    builder.track1 = transaction.track1;
	    Surcharge transactionResult = transaction.surcharge;
	    // Both surcharge fields become null when the transaction has no surcharge.
	    builder.surchargeAmount = (transactionResult != null) ? transactionResult.amount : null;
	    builder.surchargeCurrency = (transactionResult != null) ? transactionResult.currency : null;
	    builder.cardData = transaction.invoiceData;
	    builder.items = transaction.cardItems;
	    builder.transactionType = transaction.operationType;
	    // A register is not confirmed yet (PaymentRegisterRequest unboxes it: it must be set).
	    builder.confirmed = false;
	    PaymentRegisterRequest request = new PaymentRegisterRequest(builder, null);

	    // The handler gets the view, transaction, session and the original register view to
	    // process the PaymentRegisterResponse.
	    PaymentRegisterHandler event = new PaymentRegisterHandler(view, transaction, session, paymentRequest);
	    // The timeout is resolved by HexUtils2.coalesceOrDefault from the default 350 and a
	    // LazyIntegerSupplier bound to this sender.
	    int timeout = HexUtils2.coalesceOrDefault(350, new LazyIntegerSupplier(this));
	    HexUtils2.logTick("A PaymentRegister request was sent");

        RequestManager bus = RequestManager.instance;
        RequestWrapper wrapper = new RequestWrapper(request);
        CallbackAdapter responseCallback = new CallbackAdapter(event);
        // Retry follows the manager's default options, so this request retries only when the
        // default enables it.
        boolean enabled = RequestManager.instance.defaultOptions.retryEnabled;
        RequestOptions options = new RequestOptions(enabled, timeout, 5);
        // send right away while connected, otherwise queue the request
        synchronized (bus) {
            if (bus.client.state.connected) {
                bus.sendNow(wrapper, PaymentRegisterResponse.class, responseCallback, options);
            } else {
                bus.enqueue(wrapper, PaymentRegisterResponse.class, responseCallback, options);
            }
        }
    }

    public PaymentRegisterSender(DisconnectHelper view, TransactionResponse2 transaction, TransactionData5 session, ReceiptHeader callback)
    {
        this.view = view;
        this.session = session;
        this.transaction = transaction;
        this.callback = callback;
    }
}
