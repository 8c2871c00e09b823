/*
 * Starts a card payment. It accepts only CardTransactionCallback listeners, records in the session
 * store that the transaction is a card-reading payment, and then passes the request to the
 * controller's notifyStatus.
 */
package ixrarex.payment;

public class CardPaymentHandler implements PaymentListener3 {
	public final SessionStore sessionStore;
	public final TransactionController controller;
	
	@Override
	public boolean canAccept(TransactionListener5 callback) {
		return callback instanceof CardTransactionCallback;
	}
	
	@Override
	public boolean isEmpty() {
		// Reports empty for every call, whatever items were added.
		return true;
	}
	
	@Override
	public void addItem(EventListener3 item) {
		// The cast assumes the item is a Request; other types throw ClassCastException.
		final Request listener = (Request) item;

		// The three session values are written before notifyStatus, so they are already in place
		// when the controller is called.
		sessionStore.putOrRemove(sessionStore.transactionValues, "transactionType", CardOperationType.PAYMENT);
		sessionStore.putOrRemove(sessionStore.transactionValues, "transactionMoneyInteractionType", PaymentMethod.CARD);
		sessionStore.putOrRemove(sessionStore.transactionValues, "cardDataRetrievalType", CardDataRetrievalType.CARD_READING);


		// The false flag is passed unchanged for every card request.
		this.controller.notifyStatus(listener, false);
		return;
	}
	
	public CardPaymentHandler(TransactionController controller, SessionStore sessionStore) {
		this.controller = controller;
		this.sessionStore = sessionStore;
	}
}
