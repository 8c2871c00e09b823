package ixrarex.payment;

import java.util.Date;

public class ConfigurableRegistration extends BaseStateHandler
{
	public final TransactionResponse2 config;
	public final TransactionData5 store;

	public ConfigurableRegistration(ModuleRegistry context, TransactionResponse2 config,
	                                TransactionData5 store, LocationHelper locationHelper)
	{
		// findCachedEntry is static, so it can run before super with the card type from config.
		super(context, new EntityBinding(config, store, findCachedEntry(context, config.cardType)), new UnsupportedOperation(config, store), locationHelper);
		this.config = config;
		this.store = store;
	}

	/**
	 * Amount and registration date go to the store, updates stop, then state becomes REGISTER
	 * before the printer and factory are told.
	 */
	@Override
	public void showData(CardPaymentView result)
	{
		// A null result passes through the cast without error.
		PaymentView printer = (PaymentView) result;
		if (result != null) {
			this.internalHandler = printer;
		}
		TransactionResponse2 config = this.config;
		TransactionData5 store = this.store;
		LocationHelper dataSource = this.dataSource;
		ResultCallback5 handlerFactory = this.handlerFactory;
		// The data source is flushed before the store is updated.
		dataSource.flush();
		store.transactionAmount = config.amount;
		store.transactionDate = new Date();

		try {
			dataSource.locationManager.removeUpdates(dataSource);
		} catch (SecurityException ignored) {
			// location permission was revoked; nothing to unregister
		}
		setState(OperationType.REGISTER);
		if (printer != null) {
			printer.onRegistering();
		}
		handlerFactory.onResult(printer);
	}

	@Override
	public void notSupported() {}
}
