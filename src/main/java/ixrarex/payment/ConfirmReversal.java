/*
 * Adapts the confirmation flow to a reversal: parseConfirmData copies the outcome's date and time
 * into both the config and the transaction, then builds a RequestContext from the config's
 * request, merchant, card scheme and payment method data. buildHandler wraps the incoming event
 * with the same transaction in a ResultHandler.
 */
package ixrarex.payment;

/**
 * Reversal processor for confirm requests: only parseConfirmData and buildHandler do work;
 * the other overrides always throw UnsupportedOperationException.
 */
public class ConfirmReversal extends ConfirmationFlow {

	@Override
	public BaseMessage buildRequest(Object object)
	{
		// The cast runs before the throw, so an argument that is not a ConfirmRequest surfaces as
		// ClassCastException instead of UnsupportedOperationException.
		ConfirmRequest request = (ConfirmRequest)object;
		throw new UnsupportedOperationException("Confirm request isn't supported for reversal");
	}

	@Override
	public Class<? extends NamedContract> getRequestType() {
		throw new UnsupportedOperationException("Confirm request isn't supported for reversal");
	}

	@Override
	public Object parseConfirmData(PaymentOutcome paymentOutcome) {
		// With a null outcome the stored date and time stay as they were, and the context uses
		// whatever the config already holds.
		if (paymentOutcome != null) {
			config.transactionDate = paymentOutcome.date;
			config.transactionTime = paymentOutcome.time;
			transaction.hostDate = paymentOutcome.date;
			transaction.hostTime = paymentOutcome.time;
		}
		RequestContext.Builder builder = new RequestContext.Builder();
		builder.requestId = config.requestId;
		builder.merchantId = config.merchantId;
		builder.cardSchemeCode = config.cardSchemeCode;
		builder.cardSchemeTitle = config.cardSchemeTitle;
		builder.transactionDate = config.transactionDate;
		builder.transactionTime = config.transactionTime;
		// A missing payment method gives a null code rather than a NullPointerException.
		builder.paymentMethodCode = (config.paymentMethod != null) ? config.paymentMethod.code : null;
		return new RequestContext(builder);
	}

	@Override
	public DataHandler buildHandler(Event event) {
		// The event must be a Location, or the cast throws ClassCastException.
		Location location = (Location)event;
		return new ResultHandler(location, transaction);
	}

	@Override
	public CallbackBase buildScreen(DataHandler processedEvent) {
		throw new UnsupportedOperationException("Confirm request isn't supported for reversal");
	}
    
    public ConfirmReversal(TransactionResponse2 config, TransactionData5 session) {
		super(config, session);
	}
}
