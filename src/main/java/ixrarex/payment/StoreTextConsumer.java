/*
 * Consumer that writes each accepted object into the store's receivedText. The object must be a
 * String or null, or the cast throws ClassCastException.
 */
package ixrarex.payment;

public final class StoreTextConsumer implements Consumer2
{
	public final TransactionData5 store;

	public StoreTextConsumer(TransactionData5 store)
	{
		this.store = store;
	}

	@Override
	public final void accept(Object obj)
	{
		store.receivedText = (String) obj;
	}
}
