package ixrarex.payment;

/**
 * The reader's card event as the screen's card input event (InteractionStatusListener): both
 * enums name the same events, so each maps to the constant of the same name.
 */
public class GsonConverter extends NullSafeConverter<CardEventListener3.CardEvent, CardInputListener.CardInputEvent> {
    @Override
    public CardInputListener.CardInputEvent convert(CardEventListener3.CardEvent event) {
        return CardInputListener.CardInputEvent.valueOf(event.name());
    }
}
