/*
 * Reacts to any result event by submitting a new TransactionResultHandler2 to the dispatcher,
 * built from the four collaborators held here. The event argument itself is never read, so every
 * event submits the same kind of handler.
 */
package ixrarex.payment;

public class EventHandler2 implements ResultEventListener {
	public final TransactionController dispatcher;
	public final SessionStore presenter;
	public final PaymentMarker navigator;
	public final ItemListView factory;

	public EventHandler2(
		final TransactionController dispatcher,
		final SessionStore presenter,
		final PaymentMarker navigator,
		final ItemListView factory
		) {

		this.dispatcher = dispatcher;
		this.presenter = presenter;
		this.navigator = navigator;
		this.factory = factory;
	}

	@Override
	public void onEvent(Event event) {
		// The dispatcher is both the submit target and the handler's second constructor argument.
		dispatcher.submit(new TransactionResultHandler2(
			factory,
			dispatcher,
			presenter,
			navigator
		));
	}
}
