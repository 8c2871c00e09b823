package ixrarex.payment;

/**
 * Success (cancel) and a finished read both report SUCCESSFUL with no card data. Failure goes through
 * disconnectHelper, and the WITH_ERROR result carries the card data.
 */
public class CardReaderDisconnector implements PaymentListener2 {

    public final Refreshable refreshable;
    public final DisconnectHelper disconnectHelper;

    public CardReaderDisconnector(Refreshable refreshable, DisconnectHelper disconnectHelper) {
        this.refreshable = refreshable;
        this.disconnectHelper = disconnectHelper;
    }

    @Override
    public void cancel() {
        refreshable.onEvent(new DisconnectResult(AuthResult2.SUCCESSFUL, null));
    }


    @Override
    public void onError(final CardData5 cardData) {
        disconnectHelper.post(new AbstractAction() {
            @Override
            public void perform() {
                Log2.debug("onCardReaderForceDisconnected cause error");
                refreshable.onEvent(new DisconnectResult(AuthResult2.WITH_ERROR, cardData));
            }
        }, null);
    }

    @Override
    public void onResult(CardData5 cardData) {
        // The card data passed in is dropped; this reports exactly like cancel (the success call).
        cancel();
    }
}
