package ixrarex.payment;

/**
 * How a transaction presenter's card read ended, as its reader tells it (EventHandler hands the
 * reader's answer on): success and an unsupported method are only logged; an error is shown on
 * the read's screen, on the main thread, with the session the read was filling.
 */
public class CardFallbackCallbacks implements CardStatusHandler {

    public final CardReadSession room;

    public CardFallbackCallbacks(CardReadSession room) {
        this.room = room;
    }

    @Override
    public void onSuccess(CardData cardData) {
        Log2.debug("CardFallbackCallbacks success");
    }

    @Override
    public void onError(final CredentialStore error) {
        Log2.error("CardFallbackCallbacks error");
        room.deps.post(new AbstractAction() {
            @Override
            public void perform() {
                room.view.onCompleteRequest(PaymentError.fromResult(error.findSession(error.getLogin())),
                        new SessionError(room.requestBuilder, null));
            }
        }, null);
    }

    @Override
    public void onUnsupportedMethod() {
        Log2.info("CardFallbackCallbacks unsupportedMethod");
    }
}
