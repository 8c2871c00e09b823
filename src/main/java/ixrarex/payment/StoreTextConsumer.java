package ixrarex.payment;

public final class StoreTextConsumer implements Consumer2
{
	public final Session store;

	public StoreTextConsumer(Session store)
	{
		this.store = store;
	}

	/**
	 * A non-String argument throws ClassCastException; null is stored as null.
	 */
	@Override
	public final void accept(Object obj)
	{
		store.receivedText = (String) obj;
	}
}
