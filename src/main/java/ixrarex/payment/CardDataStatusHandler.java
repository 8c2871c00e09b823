/*
 * Handles card-data callbacks for a TransactionHub. When data is ready, it submits a task to the
 * hub's executor that posts an error to the hub's status view. Success and unsupported calls are
 * only logged.
 */
package ixrarex.payment;

public class CardDataStatusHandler implements CardDataListener {
    public final TransactionHub hub;

    @Override
    public void onDataReady(final CredentialStore credentials) {
        this.hub.executor.submit(new AbstractAction() {
            @Override
            public void perform() {
                CardPaymentView statusEvent = CardDataStatusHandler.this.hub.statusEvent;
                CredentialStore store = credentials;
                // The credential result is mapped and wrapped as a PaymentError, then paired with
                // a SessionError for the hub's current operation.
                statusEvent.post(PaymentError.fromResult(store.mapResult(store.getResult())), new SessionError(CardDataStatusHandler.this.hub.operation, null));
            }
        }, null);
    }

    @Override
    public void onSuccess(CardData cardData) {
        Log2.debug("CardDataStatusTransactionHandler success");
    }

    @Override
    public void onUnsupported() {
        Log2.info("CardDataStatusTransactionHandler unsupportedMethod");
    }

    public CardDataStatusHandler(TransactionHub hub) {
        this.hub = hub;
    }
}
