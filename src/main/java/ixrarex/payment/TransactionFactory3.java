/*
 * Confirmation step of a flow that turns a PaymentOutcome into a RequestContext, turns that
 * context into a PaymentConfirmRequest, and turns a card view event into a ResultHandler. It reads
 * and updates the config and transaction objects held by ConfirmationFlow, and the object
 * parseConfirmData returns is the message that buildRequest expects.
 */
package ixrarex.payment;

public class TransactionFactory3 extends ConfirmationFlow {

  @Override
  public Object parseConfirmData(PaymentOutcome serviceProviderCodes) {
    // A null outcome keeps the stored merchant fields; otherwise its merchantId and merchantName
    // overwrite them before the builder reads them.
    if (serviceProviderCodes != null) {
      config.merchantId = serviceProviderCodes.merchantId;
      config.merchantName = serviceProviderCodes.merchantName;
      transaction.phone = serviceProviderCodes.merchantId;
      transaction.email = serviceProviderCodes.merchantName;
    }

    RequestContext.Builder builder = new RequestContext.Builder();
    builder.merchantCode = config.merchantCode;
    builder.terminalNumber = config.terminalNumber;
    builder.currency = config.currency;
    builder.language = config.language;
    builder.merchantId = config.merchantId;
    builder.merchantName = config.merchantName;
    // A missing payment method leaves the code null instead of throwing.
    builder.paymentMethodCode = config.paymentMethod != null ? config.paymentMethod.code : null;
    builder.cardSchemeCode = transaction.cardSchemeCode;
    builder.transactionMerchantId = transaction.merchantId;
    builder.rrn = transaction.rrn;
    builder.authorizationId = transaction.authorizationId;
    builder.receiptNumber = transaction.receiptNumber;
    builder.authorizationCode = transaction.authorizationCode;
    builder.terminalId = transaction.terminalId;
    // The payment type is fixed to CASH, whatever the config or transaction hold.
    builder.paymentType = new PaymentTypeHolder(PaymentKind.CASH);
    return new RequestContext(builder);
  }

  /**
   * Any message other than a RequestContext throws ClassCastException here.
   */
  @Override
  public BaseMessage buildRequest(Object message) {
    return buildRequest((RequestContext) message);
  }

  public BaseRefundRequest buildRequest(RequestContext message) {
    return new PaymentConfirmRequest(message);
  }

  @Override
  public CallbackBase buildScreen(DataHandler data) {
    return new ResponseHandler3(data);
  }

  @Override
  public Class<? extends NamedContract> getRequestType() {
    return DefaultReversalInfo.class;
  }

  /**
   * config and transaction go to ConfirmationFlow, and the methods above read them from there.
   */
  public TransactionFactory3(TransactionResponse2 config, TransactionData5 transaction) {
    super(config, transaction);
  }

  @Override
  public DataHandler buildHandler(Event data) {
    // Only Location views (card payment views) are accepted; others fail the cast.
    Location event = (Location) data;
    return new ResultHandler(event, transaction);
  }
}
